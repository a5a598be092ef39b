// Helpers shared by the stand-ins under stubs/ (not part of any outside SDK): the sign-in account of
// stubs/account.properties, and a hex digest for the tokens the stand-ins make.
package standin;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Properties;

public final class StandIns {

    /** Path of the account file, relative to the working directory (the project root). */
    public static final String ACCOUNT_FILE = "stubs/account.properties";

    private StandIns() {
    }

    /** The account's id, name and email, or null when the file can't be read or lacks an id. */
    public static Properties account() {
        Properties account = new Properties();
        try (InputStream in = new FileInputStream(ACCOUNT_FILE)) {
            account.load(in);
        } catch (IOException e) {
            return null;
        }
        return account.getProperty("id", "").isEmpty() ? null : account;
    }

    /** SHA-256 of the text, as lower-case hex. */
    public static String digest(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
