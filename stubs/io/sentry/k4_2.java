// Stand-in for an obfuscated class of the Sentry SDK (io.sentry) that hosts the adapter.
package io.sentry;

public class k4_2 {
}
