/*
 * Data of a DNS DS record: a key tag, an algorithm byte, a digest type byte and the digest bytes,
 * with both bytes also looked up as DNSSEC constant names. parse reads the wire layout into a
 * plain DsData holder, and serialize writes the same layout from a record's fields. toString
 * prints the key tag, both names and the digest as upper-case hex.
 */
package max;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import org.minidns.constants.DnssecConstants;
import org.minidns.record.Data;

public abstract class DsRecord extends Data {
  public static final class DsData {
    public final byte algorithm;

    public final byte[] digest;
    public final byte digestType;
    public final int keyTag;

    public DsData(int keyTag, byte algorithm, byte digestType, byte[] digest) {
      this.keyTag = keyTag;
      this.algorithm = algorithm;
      this.digestType = digestType;
      this.digest = digest;
    }
  }

  public final byte algorithm;
  public final DnssecConstants.SignatureAlgorithm algorithmName;

  public final byte[] digest;
  public final byte digestType;
  public final DnssecConstants.DigestAlgorithm digestTypeName;
  public final int keyTag;

  public DsRecord(int keyTag, byte algorithm, byte digestType, byte[] digest) {
    this.keyTag = keyTag;
    this.algorithm = algorithm;

    // forByte is a static method, so calling it through a null-typed expression is resolved at
    // compile time and never dereferences the null.
    this.algorithmName = ((DnssecConstants.SignatureAlgorithm) null).forByte(algorithm);
    this.digestType = digestType;

    // touches HashAlgorithm so that its class is initialised
    DnssecConstants.DigestAlgorithm sha1 = ((DnssecConstants.DigestAlgorithm) null).SHA1;
    this.digestTypeName = (DnssecConstants.DigestAlgorithm) DnssecConstants.DigestAlgorithm.forByte(digestType);
    this.digest = digest;
  }

  public static DsData parse(DataInputStream in, int size) throws IOException {
    int keyTag = in.readUnsignedShort();

    byte algorithm = in.readByte();

    byte digestType = in.readByte();

    // size is the whole rdata length, and 4 bytes go to the key tag, algorithm and digest type: a
    // size of 24 leaves a 20-byte digest. A size below 4 throws NegativeArraySizeException.
    byte[] digest = new byte[size - 4];

    // A single read call is made, so a short read, or -1 at end of stream, fails the parse with
    // IOException.
    if (in.read(digest) != digest.length)
      throw new IOException();

    return new DsData(keyTag, algorithm, digestType, digest);
  }

  @Override
  public final void serialize(DataOutputStream out) throws IOException {
    // writeShort keeps the low 16 bits, which matches the unsigned short that parse reads.
    out.writeShort(keyTag);

    out.writeByte(algorithm);

    out.writeByte(digestType);

    out.write(digest);
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();

    sb.append(keyTag);

    sb.append(' ');

    sb.append(algorithmName);

    sb.append(' ');

    sb.append(digestTypeName);

    sb.append(' ');

    // Signum 1 reads the digest as an unsigned magnitude, and leading zero bits vanish: bytes 0x0A
    // 0xFF print as AFF, and an empty digest prints as 0.
    String      s = new BigInteger(1, digest).toString(16).toUpperCase();

    sb.append(s);

    return sb.toString();
  }
}
