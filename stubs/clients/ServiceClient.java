// Stand-in for a Play services API client (com.google.android.gms.common.api).
package clients;

public class ServiceClient {
}
