// Stand-in for Firestore's IndexManager (com.google.firebase.firestore.local).
package indexing;

public class IndexManager {
}
