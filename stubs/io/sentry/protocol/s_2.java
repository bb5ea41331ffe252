// Stand-in for the Sentry SDK's exception record (io.sentry.protocol): a type, value, module,
// thread id, stack trace and mechanism.
package io.sentry.protocol;

public final class s_2 {
    public String a;
    public String b;
    public String c;
    public Long d;
    public y_2 e;
    public k_2 f;
}
