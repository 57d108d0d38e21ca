/*
 * An immutable byte string that views the data arrays of a Buffer's segments without copying them.
 * The constructor walks the segment list twice: first to count the segments that cover byteCount
 * bytes, then to share each array and fill directory. Random access finds a segment by binary
 * search over the running end offsets. Text conversion, substring, case folding and toString first
 * copy the bytes into a flat ByteString.
 */
package okio;

import java.util.Arrays;

final class SegmentedByteString extends ByteString {
  final transient byte[][] segments;

  /**
   * First half: running totals of {@code segments} sizes, so that every segment has its offset.
   * Second half: the start position of each segment within its array.
   */
  final transient int[] directory;

  SegmentedByteString(Buffer buffer, int byteCount) {
    super(null); // Arbitrary.

    Util.checkOffsetAndCount(buffer.size, 0, byteCount);

    // Count the segments that hold the first byteCount bytes.
    int offset = 0;
    int segmentCount = 0;
    // The loop stops once the running total reaches byteCount, so a segment needed only in part is
    // still counted.
    for (Segment s = buffer.head; offset < byteCount; s = s.next) {
      if (s.limit == s.pos) {
        throw new AssertionError("s.limit == s.pos"); // Empty segment.
      }
      offset += s.limit - s.pos;
      segmentCount++;
    }

    // Share those segments and record their end offsets and start positions.
    segments = new byte[segmentCount][];
    directory = new int[segmentCount * 2];
    offset = 0;
    int index = 0;
    for (Segment s = buffer.head; offset < byteCount; s = s.next) {
      segments[index] = s.data;
      offset += s.limit - s.pos;
      // The last segment may hold more bytes than are needed. Clamping makes the final end offset
      // equal byteCount; for example, segments of 5 and 8 bytes with byteCount 10 give directory
      // [5, 10, pos0, pos1].
      if (offset > byteCount) {
        offset = byteCount;
      }
      directory[index] = offset;
      directory[index + segments.length] = s.pos;
      // Marking the segment shared records that this string now also refers to its array.
      s.shared = true;
      index++;
    }
  }

  @Override public String utf8() {
    return copy().utf8();
  }

  @Override public String base64() {
    return copy().base64();
  }

  @Override public String hex() {
    return copy().hex();
  }

  @Override public ByteString toAsciiLowercase() {
    return copy().toAsciiLowercase();
  }

  @Override public ByteString substring(int beginIndex, int endIndex) {
    return copy().substring(beginIndex, endIndex);
  }

  @Override public byte getByte(int pos) {
    // The last end offset is the total size, so this bounds-checks pos.
    Util.checkOffsetAndCount(directory[segments.length - 1], pos, 1);
    int s = segmentIndex(pos);
    // The array index is pos minus the segment's starting offset plus the segment's start
    // position. With ends [5, 10], pos 7 lies in segment 1 at array index segmentPos + 2.
    int segmentOffset = (s == 0) ? 0 : directory[s - 1];
    int segmentPos = directory[s + segments.length];
    return segments[s][pos - segmentOffset + segmentPos];
  }

  private int segmentIndex(int pos) {
    // Searching for pos + 1 among the end offsets finds the first segment whose end exceeds pos.
    // With ends [5, 10], pos 4 finds 5 at index 0, and pos 5 gets insertion point 1, which ~i
    // recovers from -2.
    int i = Arrays.binarySearch(directory, 0, segments.length, pos + 1);
    return i >= 0 ? i : ~i;
  }

  @Override public int size() {
    return directory[segments.length - 1];
  }

  @Override public byte[] toByteArray() {
    byte[] result = new byte[directory[segments.length - 1]];
    int pos = 0;
    for (int s = 0, segmentCount = segments.length; s < segmentCount; s++) {
      int segmentPos = directory[s + segmentCount];
      // The segment's length is its end offset minus the previous end, which is held in pos.
      int segmentSize = directory[s] - pos;
      System.arraycopy(segments[s], segmentPos, result, pos, segmentSize);
      pos += segmentSize;
    }
    return result;
  }

  @Override void write(Buffer buffer) {
    int pos = 0;
    for (int s = 0, segmentCount = segments.length; s < segmentCount; s++) {
      int segmentPos = directory[segmentCount + s];
      int segmentSize = directory[s] - pos;

      // Each new Segment wraps the same array over only this string's range, and is appended at
      // the tail of the circular list.
      Segment segment = new Segment(segments[s], segmentPos, segmentPos + segmentSize);
      if (buffer.head == null) {
        // In an empty buffer the single segment is its own prev and next.
        segment.prev = segment.next = segment;
        buffer.head = segment;
      } else {
        buffer.head.prev.push(segment);
      }

      pos += segmentSize;
    }
    buffer.size += pos;
  }

  @Override public boolean rangeEquals(int offset, ByteString other, int otherOffset,
      int byteCount) {
    // Writing the test as offset > size - byteCount keeps offset + byteCount from overflowing.
    if (offset < 0 || offset > size() - byteCount) return false;

    int s = segmentIndex(offset);
    while (byteCount > 0) {
      int segmentOffset = (s == 0) ? 0 : directory[s - 1];
      // The expression reduces to directory[s] - offset, the bytes left in this segment, capped by
      // byteCount. With ends [5, 10], offset 3 and byteCount 4, the first chunk is 2 bytes and the
      // next segment supplies the other 2.
      int segmentSize = Math.min(byteCount, (directory[s] - segmentOffset) + segmentOffset - offset);
      int segmentPos = (offset - segmentOffset) + directory[s + segments.length];
      // Each chunk is compared with the array overload of other, so other's own layout decides how
      // its side is read.
      if (!other.rangeEquals(otherOffset, segments[s], segmentPos, segmentSize)) {
        return false;
      }
      offset += segmentSize;
      otherOffset += segmentSize;
      byteCount -= segmentSize;
      s++;
    }
    return true;
  }

  @Override public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
    // This check also keeps the byte-array range in bounds.
    if (offset < 0 || offset > size() - byteCount
        || otherOffset < 0 || otherOffset > other.length - byteCount) return false;

    int s = segmentIndex(offset);
    while (byteCount > 0) {
      int segmentOffset = (s == 0) ? 0 : directory[s - 1];
      int segmentSize = Math.min(byteCount, (directory[s] - segmentOffset) + segmentOffset - offset);
      int segmentPos = (offset - segmentOffset) + directory[s + segments.length];
      if (!Util.arrayRangeEquals(
          segments[s], segmentPos, other, otherOffset, segmentSize)) {
        return false;
      }
      offset += segmentSize;
      otherOffset += segmentSize;
      byteCount -= segmentSize;
      s++;
    }
    return true;
  }

  private ByteString copy() {
    return new ByteString(toByteArray());
  }

  @Override public boolean equals(Object o) {
    if (o == this) return true;
    // Sizes are compared first, so rangeEquals runs only on strings of equal length.
    return o instanceof ByteString
        && ((ByteString) o).size() == size()
        && rangeEquals(0, (ByteString) o, 0, size());
  }

  @Override public int hashCode() {
    // The hash is cached in the inherited field, with 0 meaning not yet computed. A hash that
    // really is 0 is therefore recomputed on each call.
    int result = hashCode;
    if (result != 0) return result;

    result = 1;
    for (int s = 0, pos = 0, segmentCount = segments.length; s < segmentCount; s++) {
      byte[] segment = segments[s];
      int segmentPos = directory[segmentCount + s];
      int segmentSize = directory[s] - pos;
      for (int i = segmentPos, limit = segmentPos + segmentSize; i < limit; i++) {
        // Starting from 1 and multiplying by 31 gives the same value as Arrays.hashCode over the
        // flat bytes.
        result = 31 * result + segment[i];
      }
      pos += segmentSize;
    }
    hashCode = result;
    return result;
  }

  @Override public String toString() {
    return copy().toString();
  }

  private Object writeReplace() {
    // Serialize as a ByteString; don't write as a SegmentedByteString.
    return copy();
  }
}
