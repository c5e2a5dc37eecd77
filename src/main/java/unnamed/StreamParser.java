package unnamed;

/**
 * Declares header reading from a g60 buffer and extraction from n60 input.
 */
public interface StreamParser {
  void readHeader(g60 buffer);

  void extract(n60 input, xw output, e00.d writer);

}
