/*
 * Maps each RegistrationStatus ordinal to a small case number so a switch can run on an int array.
 * The array is sized by values(), so every ordinal is a valid index, and entries never assigned
 * keep the int default 0.
 */
package unnamed;

/**
 * The when-mapping of RegistrationStatus that DeepLinkHandler switches on: ACTIVE is case 1 and
 * NOT_REQUIRED case 2 (the statuses that never prompt); every other status maps to 0.
 */
public final class SwitchMapHolder {
    public static final int[] $SwitchMap$unnamed$RegistrationStatus = new int[RegistrationStatus.values().length];

    static {
        $SwitchMap$unnamed$RegistrationStatus[RegistrationStatus.ACTIVE.ordinal()] = 1;
        $SwitchMap$unnamed$RegistrationStatus[RegistrationStatus.NOT_REQUIRED.ordinal()] = 2;
    }

    private SwitchMapHolder() {
    }
}
