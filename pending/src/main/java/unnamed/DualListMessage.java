package unnamed;

import java.util.List;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.Internal;

public final class DualListMessage extends GeneratedMessageLite {
    private static final DualListMessage defaultInstance = new DualListMessage();
    private static volatile Parser parser;
    private int presenceBits;
    private int count;
    private Internal.ProtobufList firstList;
    private Internal.ProtobufList secondList;
    private boolean flagH;
    private boolean flagI;

    static {
        GeneratedMessageLite.registerDefaultInstance(DualListMessage.class, defaultInstance);
    }

    public DualListMessage() {
        Internal.ProtobufList list = emptyProtobufList();
        this.firstList = list;
        this.secondList = list;
    }

    public final boolean hasPresence() {
        return (this.presenceBits & 1) != 0;
    }

    public final int getCount() {
        return this.count;
    }

    public final List getFirstList() {
        return this.firstList;
    }

    public final int getFirstListSize() {
        return this.firstList.size();
    }

    public final FirstItem getFirstItem(int i) {
        return (FirstItem) this.firstList.get(i);
    }

    public final Internal.ProtobufList getSecondList() {
        return this.secondList;
    }

    public final int getSecondListSize() {
        return this.secondList.size();
    }

    public final SecondItem getSecondItem(int i) {
        return (SecondItem) this.secondList.get(i);
    }

    public final void setSecondItem(int i, SecondItem secondItem) {
        Internal.ProtobufList protoList = this.secondList;
        if (!protoList.isModifiable()) {
            protoList = mutableCopy(protoList);
            this.secondList = protoList;
        }
        protoList.set(i, secondItem);
    }

    public final void setFirstItem(int i, FirstItem firstItem) {
        Internal.ProtobufList list = this.firstList;
        if (!list.isModifiable()) {
            list = mutableCopy(list);
            this.firstList = list;
        }
        list.set(i, firstItem);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(defaultInstance, "", new Object[]{"", "", "", FirstItem.class, "", SecondItem.class, "", ""});
            case 3:
                return new DualListMessage();
            case 4:
                return new ProtoBuilderBase(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                Parser messageParser = parser;
                if (messageParser != null) {
                    return messageParser;
                }
                synchronized (DualListMessage.class) {
                    Parser messageParser2 = parser;
                    if (messageParser2 != null) {
                        return messageParser2;
                    }
                    GeneratedMessageLite.DefaultInstanceBasedParser defaultInstanceWrapper = new GeneratedMessageLite.DefaultInstanceBasedParser(defaultInstance);
                    parser = defaultInstanceWrapper;
                    return defaultInstanceWrapper;
                }
            default:
                throw null;
        }
    }
}
