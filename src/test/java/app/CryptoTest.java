/*
 * Tests keyset management through BridgeAdapter over a KeysetBuilder, Cipher lookup through a key
 * manager, and MultiValueHolder's builders for EAX and GCM-SIV keys and for CMAC parameters. Most
 * failure checks go through fails, which only asserts that the exception message contains a
 * fragment.
 */
package app;

import static org.junit.Assert.*;

import aead.*;
import app.interop.BridgeAdapter;
import app.platform.bridge.MultiValueHolder;
import bytes.SecretBytes;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import javax.crypto.Cipher;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import tinkproto.*;

@RunWith(RobolectricTestRunner.class)
public class CryptoTest {
    /**
     * AES-GCM template with TINK output prefix. Its 16 shows up as the length of each generated
     * key's data.
     */
    private static final KeyTemplate AES = new KeyTemplate("type.googleapis.com/google.crypto.tink.AesGcmKey", 16, OutputPrefixType.TINK);

    /**
     * Matches a substring of the message. An exception with a null message makes
     * getMessage().contains throw, which fails the test.
     */
    private static void fails(ThrowingRunnable r, String message) {
        assertTrue(assertThrows(Exception.class, r).getMessage().contains(message));
    }

    @Test
    public void keysetManagement() throws Exception {
        KeysetBuilder builder = new KeysetBuilder();
        BridgeAdapter keys = new BridgeAdapter(builder, 0);
        keys.addNewKey(AES);
        keys.addNewKey(AES);
        // Keys are read straight from the builder's instance, by insertion index.
        KeyEntry first = ((Keyset) builder.instance).getKey(0), second = ((Keyset) builder.instance).getKey(1);
        assertNotEquals(first.getKeyId(), second.getKeyId());
        assertTrue(keys.hasKeyId(second.getKeyId()));
        assertEquals(KeyStatus.ENABLED, first.getStatus());
        assertEquals(16, first.keyData.value.length);
        keys.setPrimaryKey(second.getKeyId());
        // The handle taken before the third addNewKey still counts two keys, while the builder
        // counts three. So getPrimitiveSet returns a snapshot that later additions do not change.
        keysets.KeysetHandle handle = keys.getPrimitiveSet();
        keys.addNewKey(AES);
        assertEquals(2, handle.keyset.getKeyCount());
        assertEquals(3, ((Keyset) builder.instance).getKeyCount());
    }

    @Test
    public void keysetRules() throws Exception {
        KeysetBuilder builder = new KeysetBuilder();
        BridgeAdapter keys = new BridgeAdapter(builder, 0);
        // An empty keyset cannot give a primitive set.
        fails(keys::getPrimitiveSet, "empty keyset");
        KeyData data = keysets.KeyDataFactory.newKeyData(AES);
        fails(() -> keys.createKey(data, OutputPrefixType.UNKNOWN_PREFIX), "unknown output prefix");
        // A RAW key is created, disabled by hand and added directly to builder.instance, with
        // copyOnWrite called before that direct write.
        KeyEntry disabled = keys.createKey(data, OutputPrefixType.RAW);
        disabled.status = KeyStatus.DISABLED;
        builder.copyOnWrite();
        Keyset.addKey((Keyset) builder.instance, disabled);
        fails(() -> keys.setPrimaryKey(disabled.getKeyId()), "not enabled");
        fails(() -> keys.setPrimaryKey(disabled.getKeyId() + 1), "key not found");
        // Neither failed setPrimaryKey touched primaryKeyId, which stays 0.
        assertEquals(0, ((Keyset) builder.instance).primaryKeyId);
        keys.addNewKey(AES);
        // Adding an enabled key is not enough: with no valid primary set, getPrimitiveSet still
        // fails.
        fails(keys::getPrimitiveSet, "valid primary key");
    }

    @Test
    public void cipherLookup() throws Exception {
        BridgeAdapter engine = new BridgeAdapter(new engine.KeyManager());
        // resolveKey returns a JCA Cipher for a transformation name, and an unknown name surfaces
        // as NoSuchAlgorithmException.
        Cipher cipher = (Cipher) engine.resolveKey("AES/GCM/NoPadding");
        assertEquals("AES/GCM/NoPadding", cipher.getAlgorithm());
        assertThrows(NoSuchAlgorithmException.class, () -> engine.resolveKey("NoSuchCipher"));
    }

    @Test
    public void aeadKeys() throws Exception {
        MultiValueHolder eax = new MultiValueHolder();
        eax.primary = new EaxParameters(16, EaxVariant.PREFIX_ONE);
        eax.secondary = new SecretBytes(new byte[16]);
        eax.extra = 0x01020304;
        EaxKey key = eax.buildEaxKey();
        // With PREFIX_ONE and id 0x01020304, the prefix is byte 1 followed by the id in big-endian
        // order: 1, 1, 2, 3, 4. Parameters and key bytes are kept by reference.
        assertArrayEquals(new byte[] {1, 1, 2, 3, 4}, key.outputPrefix.toByteArray());
        assertSame(eax.primary, key.parameters);
        assertSame(eax.secondary, key.keyBytes);
        assertEquals(eax.extra, key.idRequirement);

        MultiValueHolder siv = new MultiValueHolder("tag");
        siv.primary = new GcmSivParameters(32, GcmSivVariant.PREFIX_ZERO);
        siv.secondary = new SecretBytes(new byte[32]);
        siv.extra = 7;
        // PREFIX_ZERO with id 7 gives byte 0 followed by 0, 0, 0, 7.
        assertArrayEquals(new byte[] {0, 0, 0, 0, 7}, siv.buildGcmSivKey().outputPrefix.toByteArray());
        siv.primary = new GcmSivParameters(32, GcmSivVariant.NO_PREFIX);
        // NO_PREFIX rejects an id, but with extra set to null it builds a key with an empty
        // prefix.
        fails(siv::buildGcmSivKey, "Cannot create key with ID");
        siv.extra = null;
        assertEquals(0, siv.buildGcmSivKey().outputPrefix.toByteArray().length);
        siv.secondary = new SecretBytes(new byte[16]);
        // Sixteen key bytes against 32-byte parameters fail. A prefixed variant with no id fails,
        // and so do null parameters.
        fails(siv::buildGcmSivKey, "Key size mismatch");
        siv.primary = new GcmSivParameters(16, GcmSivVariant.PREFIX_ONE);
        fails(siv::buildGcmSivKey, "without ID");
        siv.primary = null;
        fails(siv::buildGcmSivKey, "without parameters");
    }

    @Test
    public void cmacParameters() throws Exception {
        MultiValueHolder cmac = new MultiValueHolder(new format.Messages());
        fails(cmac::buildCmacParameters, "key size not set");
        // Twenty-four bytes is rejected, and the message reports it as 192 bits. Thirty-two is
        // accepted.
        fails(() -> cmac.setKeySizeBytes(24), "key size 192;");
        cmac.setKeySizeBytes(32);
        fails(cmac::buildCmacParameters, "tag size not set");
        // Tag sizes 9 and 17 are rejected and 10 is accepted. With no variant set, DEFAULT is
        // used.
        fails(() -> cmac.setTagSizeBytes(9), "AesCmacParameters: 9");
        fails(() -> cmac.setTagSizeBytes(17), "AesCmacParameters: 17");
        cmac.setTagSizeBytes(10);
        mac.CmacParameters params = cmac.buildCmacParameters();
        assertEquals(32, params.keySizeBytes);
        assertEquals(10, params.tagSizeBytes);
        assertEquals(mac.CmacVariant.DEFAULT, params.variant);
    }
}
