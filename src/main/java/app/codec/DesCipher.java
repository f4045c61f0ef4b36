/*
 * Encrypts and decrypts strings with DES in CBC mode with PKCS5 padding, carrying the ciphertext
 * as Base64 text through Base64Codec. Both directions build the key from keySource's bytes in the
 * platform default charset and use the same fixed initialization vector, so text encrypted here
 * decrypts here with the same keySource. Any failure is printed and turned into an empty string.
 */
package app.codec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DesCipher {

    /**
     * Shared IV for every call in both directions; encrypt and decrypt must agree on it.
     */
    private static final byte[] initVector={0x12,0x34,0x56,0x78,(byte)0x90,(byte)0xAB,(byte)0xCD,(byte)0xEF};

    public static String decrypt(String data,String keySource) {
        String plainText="";
        try {

            IvParameterSpec iv=new IvParameterSpec(initVector);
            // DESKeySpec takes the first 8 bytes of keySource and throws when there are fewer,
            // which ends in an empty result.
            SecretKey key=SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(keySource.getBytes()));
            Cipher cipher=Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE,key,iv);
            // A wrong key or corrupted input makes doFinal throw, usually on the padding check,
            // and the method returns an empty string; a null from Base64Codec.decode also ends
            // there.
            byte[] plainBytes=cipher.doFinal(Base64Codec.decode(data));

            plainText=new String(plainBytes, "UTF-8");
        }catch (Exception e) {
            e.printStackTrace();
        }
        return plainText;
    }

    public static String encrypt(String data,String keySource) {
        String encoded="";
        try {
            IvParameterSpec iv=new IvParameterSpec(initVector);
            DESKeySpec keySpec=new DESKeySpec(keySource.getBytes());

            SecretKey key= SecretKeyFactory.getInstance("DES").generateSecret(keySpec);
            Cipher cipher=Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE,key,iv);

            // Plaintext is encoded as UTF-8, matching the charset decrypt uses to rebuild the
            // string.
            byte[] cipherText=cipher.doFinal(data.getBytes("UTF-8"));

            encoded=Base64Codec.encode(cipherText);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return encoded;
    }
}
