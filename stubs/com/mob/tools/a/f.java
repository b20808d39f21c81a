// Stand-in for com.mob.tools.a.f (part of ShareSDK's MobTools, not served): only what
// HashMapCallA, HashMapCallB and StringCall need to compile; the names are opaque.
package com.mob.tools.a;

class f {
    static Object access$3600(f owner, String name, Object[] args) {
        return args == null || args.length == 0 ? null : args[0];
    }

    abstract class a {
        final Object[] args;

        a(Object... args) {
            this.args = args;
        }

        abstract Object b(Object[] args);

        Object a(Object result) {
            return result;
        }
    }
}
