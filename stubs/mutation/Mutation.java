// Stand-in for Cloud Firestore's mutation base: a change to one document.
package mutation;

public abstract class Mutation {
}
