// Stand-in for Tink's engine wrapper interface (com.google.crypto.tink.subtle).
package engine;

import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public interface KeyResolver {
    Object resolveKey(String algorithm) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
