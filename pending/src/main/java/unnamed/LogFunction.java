/*
 * Script function named "log" that evaluates its arguments in the calling ScriptContext and sends
 * the resulting text to the LogHost's sink, along with the persistent and remote flags set at
 * construction. A single argument is logged at level 3. With more arguments, the first picks a
 * level, the second is the message, and up to three more are passed as extra strings. It always
 * returns UNDEFINED.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LogFunction extends NamedFunction {
    public final LogHost logger;
    public final boolean persistent;
    public final boolean remote;

    public LogFunction(LogHost logHost, boolean persistent, boolean remote) {
        super("log");
        this.logger = logHost;
        this.persistent = persistent;
        this.remote = remote;
    }

    @Override
    public final ScriptValue execute(ScriptContext scriptContext, List list) {
        int r;
        UndefinedValue nullInstance = ScriptValue.UNDEFINED;
        ScriptArgs.requireArgs(1, "log", list);
        // A lone argument is turned into a string and logged with an empty extras list.
        if (list.size() == 1) {
            ((LogSink) this.logger.sink).log(3, ((Evaluator) scriptContext.evaluator).evaluate(scriptContext, (ScriptValue) list.get(0)).stringValue(), Collections.EMPTY_LIST, this.persistent, this.remote);
        } else {
            // The first argument selects the log level, the second is the message.
            int level = ScriptArgs.toInt(((Evaluator) scriptContext.evaluator).evaluate(scriptContext, (ScriptValue) list.get(0)).numberValue());
            // Script levels map to sink levels as 2→4, 3→1, 5→5 and 6→2; any other number,
            // including 4, falls back to 3.
            r = 3;
            if (level != 2) {
                if (level != 3) {
                    if (level != 5) {
                        if (level == 6) {
                            r = 2;
                        }
                    } else {
                        r = 5;
                    }
                } else {
                    r = 1;
                }
            } else {
                r = 4;
            }
            String message = ((Evaluator) scriptContext.evaluator).evaluate(scriptContext, (ScriptValue) list.get(1)).stringValue();
            if (list.size() == 2) {
                ((LogSink) this.logger.sink).log(r, message, Collections.EMPTY_LIST, this.persistent, this.remote);
            } else {
                ArrayList arrayList = new ArrayList();
                // Extras come only from indices 2 to 4, so with seven arguments the last two are
                // never evaluated.
                for (int i = 2; i < Math.min(list.size(), 5); i++) {
                    arrayList.add(((Evaluator) scriptContext.evaluator).evaluate(scriptContext, (ScriptValue) list.get(i)).stringValue());
                }
                ((LogSink) this.logger.sink).log(r, message, arrayList, this.persistent, this.remote);
            }
        }
        return nullInstance;
    }
}
