// Stand-in for a Firebase data source the holder is built around (com.google.firebase).
package source;

public class DataSource {
}
