// Stand-in for a listener interface of an outside SDK; BridgeAdapter overrides none of its methods.
package stats;

public interface StatsListener {
}
