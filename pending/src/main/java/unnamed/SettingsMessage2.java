/*
 * Protocol-buffer style message with a string field and a repeated list of SettingsItem, whose
 * shared default instance is registered when the class loads. dispatch answers runtime requests by
 * method code. Code 1 gives byte 1, 3 the message layout, 4 a new instance, 5 a wrapper around the
 * default, 6 the default instance and 7 a lazily built parser.
 */
package unnamed;

import java.util.List;

public final class SettingsMessage2 extends ProtoMessage {
	private int zzb;
	private String zze="";
	private ProtoList zzf=ProtoArrayList.EMPTY;
	private static final SettingsMessage2 DEFAULT_INSTANCE=new SettingsMessage2();
	private static volatile MessageParser PARSER;

	static {
		ProtoMessage.registerDefault(SettingsMessage2.class,DEFAULT_INSTANCE);
	}
	
	public SettingsMessage2() {
	}
	
	@Override
	public final Object dispatch(int method) {
		int n=method-1;
		if(n != 0) {
			if(n != 2) {
				if(n != 3) {
					if(n != 4) {
						if(n != 5) {
							if(n==6) {
								// Double-checked locking on the volatile field, so concurrent
								// callers end up sharing one parser.
								MessageParser parser=PARSER;
								if(parser==null) {
									synchronized(SettingsMessage2.class) {
										parser = PARSER;
										if (parser == null) {
											parser = new DefaultParser(DEFAULT_INSTANCE);
											PARSER = parser;
										}
									}
								}
								return parser;
							}
							// Codes not handled above, including 2, throw NullPointerException.
							throw null;
						}
						return DEFAULT_INSTANCE;
					}
					return new ForwardingWrapper(DEFAULT_INSTANCE);
				}
				return new SettingsMessage2();
			}
			Object[] objectArray = new Object[]{"", "", "", SettingsItem.class};
			return new MessageLayout(DEFAULT_INSTANCE, "", objectArray);
		}
		return (byte)1;
	}
	public final String getName() {
		return this.zze;
	}
	public final List getItemsList() {
		return this.zzf;
	}
}
