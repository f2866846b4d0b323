/*
 * Scrambles strings. encrypt appends two random digits, repeats characters at intervals set by
 * gapLength, Base64-encodes rounds times, swaps adjacent character pairs and reverses the result.
 * decrypt undoes those steps in the opposite order, applying shiftChars when shiftKey is non-zero,
 * and strips the two padding characters. The three public fields drive both directions, so text
 * must be decrypted with the same values it was encrypted with. Several helpers stop early or skip
 * steps when World2.b() returns non-null.
 */
import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class TextCipher {
    public int gapLength;
    public int shiftKey;
    public int rounds;

    public TextCipher() {
        // Each field reads the clock separately. Digits 2 to 4 of the millisecond count give
        // gapLength 1 to 1000, digit 5 gives shiftKey -2 to 7, and digit 6 gives rounds 1 to 10.
        this.gapLength = Integer.parseInt(("" + System.currentTimeMillis()).substring(2, 5)) + 1;
        this.shiftKey = Integer.parseInt(("" + System.currentTimeMillis()).substring(5, 6)) - 2;
        this.rounds = Integer.parseInt(("" + System.currentTimeMillis()).substring(6, 7)) + 1;
    }

    public TextCipher(int shiftKey, int rounds, int gapLength) {
        this.gapLength = gapLength;
        this.shiftKey = shiftKey;
        this.rounds = rounds;
    }

    public String encrypt(String str) {
        // Padding comes first, so the two random digits are gapped, encoded and scrambled along
        // with the text.
        return this.reverse(this.swapPairs(this.base64EncodeRounds(this.insertGaps(this.padWithRandomDigits(str)))));
    }

    public String decrypt(String str) {
        String[] c = World2.b();
        String decryptedStr = this.reverse(str);
        if (c == null) {
            if (this.shiftKey != 0) {
                decryptedStr = this.shiftChars(decryptedStr);
            }

            // swapPairs and reverse each undo themselves when applied twice, so they are reused as
            // their own inverses here.
            decryptedStr = this.removeGaps(this.base64DecodeRounds(this.swapPairs(decryptedStr)));
        }
        return this.stripPadding(decryptedStr);
    }

    private String padWithRandomDigits(String str) {
        int randomDigit1 = (int)(Math.random() * 10.0);
        int randomDigit2 = (int) (Math.random() * 10.0);
        return str + randomDigit1 + randomDigit2;
    }

    /**
     * Input shorter than two characters makes substring throw StringIndexOutOfBoundsException.
     */
    private String stripPadding(String str) {
        return str.substring(0, str.length() - 2);
    }

    private String base64EncodeRounds(String str) {
        String[] c = World2.b();

        String encodedStr;
        for(int i = 0; i < this.rounds; ++i) {
            // Each round grows the text by about a third; for example "ab" becomes "YWI=" after
            // one round.
            encodedStr = new String(Base64.getEncoder().encode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
            str = encodedStr;
            if (c != null) {
                break;
            }
        }

        encodedStr = str;

        return encodedStr;
    }

    private String base64DecodeRounds(String str) {
        String[] c = World2.b();

        String decodedStr;
        for(int i = 0; i < this.rounds; ++i) {
            decodedStr = new String(Base64.getDecoder().decode(str), StandardCharsets.UTF_8);
            str = decodedStr;
            if (c != null) {
                break;
            }
        }

        decodedStr = str;

        return decodedStr;
    }

    public String shiftChars(String s) {
        char[] chars = s.toCharArray();
        String[] c = World2.b();

        char[] shifted = new char[chars.length];

        for(int i = 0; i < chars.length; ++i) {
            // Subtracts shiftKey and wraps into 0 to 127. With shiftKey 3, char 1 gives -2 + 128 =
            // 126, while with shiftKey -2, 'A' (65) gives 67, 'C'.
            int charValue = c == null && chars[i] - this.shiftKey < 0 ? (chars[i] - shiftKey + 128) : ((chars[i] - this.shiftKey) % 128);
            shifted[i] = (char)charValue;
            if (c != null) {
                break;
            }
        }

        return new String(shifted);
    }

    public String insertGaps(String s) {
        StringBuilder result = new StringBuilder();
        String[] c = World2.b();
        int count = 0;

        // With gapLength 2, "abcdef" becomes "abccdeff": every third character is doubled and the
        // counter restarts.
        for(int i = 0; i < s.length(); i = i + 1) {
            count++;
            if (c != null) {
                break;
            }
            // Every character past the gap length is written twice.
            if (count > this.gapLength) {
                result.append(s.charAt(i));
                count = 0;
            }
            result.append(s.charAt(i));
        }

        return result.toString();
    }

    public String removeGaps(String s) {
        String[] c = World2.b();
        StringBuilder result = new StringBuilder();
        int count = 0;
        int i = 0;

        while(i < s.length()) {
            // Keeps characters while count is at most gapLength, then skips one and restarts. With
            // gapLength 2, "abccdeff" gives back "abcdef".
            if (count <= this.gapLength || c != null) {
                ++count;
                result.append(s.charAt(i));
            } else {
                count = 0;
            }

            ++i;
            if (c != null) {
                break;
            }
        }

        return result.toString();
    }

    public String swapPairs(String s) {
        StringBuilder result = new StringBuilder();
        String[] c = World2.b();

        // Swaps each pair in place, so "abcde" becomes "badc" before the odd last character is
        // handled.
        for(int i = 1; i < s.length(); i += 2) {
            result.append(s.charAt(i));
            result.append(s.charAt(i - 1));
            if (c != null) {
                break;
            }
        }

        // An odd-length string leaves its final character unpaired; it is appended unchanged,
        // giving "badce".
        if (c == null && result.length() < s.length()) {
            result.append(s.charAt(s.length() - 1));
        }

        return result.toString();
    }

    public String reverse(String s) {
        StringBuilder result = new StringBuilder();
        String[] c = World2.b();

        for(int i = s.length() - 1; i >= 0; --i) {
            result.append(s.charAt(i));
            if (c != null) {
                break;
            }
        }

        return result.toString();
    }
}
