// Stand-in for the Sentry SDK's exception mechanism (io.sentry.protocol): how an error was caught.
package io.sentry.protocol;

public final class k_2 {
}
