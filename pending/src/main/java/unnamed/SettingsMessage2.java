package unnamed;

import java.util.List;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.Internal;

public final class SettingsMessage2 extends GeneratedMessageLite {
	private int zzb;
	private String zze="";
	private Internal.ProtobufList zzf=emptyProtobufList();
	private static final SettingsMessage2 DEFAULT_INSTANCE=new SettingsMessage2();
	private static volatile Parser PARSER;

	static {
		GeneratedMessageLite.registerDefaultInstance(SettingsMessage2.class,DEFAULT_INSTANCE);
	}
	
	public SettingsMessage2() {
	}
	
	@Override
	protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
		int n = method.ordinal();
		if(n != 0) {
			if(n != 2) {
				if(n != 3) {
					if(n != 4) {
						if(n != 5) {
							if(n==6) {
								Parser parser=PARSER;
								if(parser==null) {
									synchronized(SettingsMessage2.class) {
										parser = PARSER;
										if (parser == null) {
											parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
											PARSER = parser;
										}
									}
								}
								return parser;
							}
							throw null;
						}
						return DEFAULT_INSTANCE;
					}
					return new ForwardingWrapper(DEFAULT_INSTANCE);
				}
				return new SettingsMessage2();
			}
			Object[] objectArray = new Object[]{"", "", "", SettingsItem.class};
			return newMessageInfo(DEFAULT_INSTANCE, "", objectArray);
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
