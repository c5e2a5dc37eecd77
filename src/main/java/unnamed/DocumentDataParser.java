/*
 * Parses one JSON object into a DocumentData. Each recognised key is read into a local that starts
 * at a default, and the result is built once the object ends.
 */
package unnamed;

import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class DocumentDataParser implements ValueParser<DocumentData> {

  public static final DocumentDataParser INSTANCE = new DocumentDataParser();

  /**
   * Each name's position in this list is the case number that selectName returns in parse, so
   * inserting or reordering names shifts every case. A name not listed gives -1 and falls to the
   * default branch.
   */
  public static final JsonReader.Options NAMES = JsonReader.Options.of(
      "t",
      "f",
      "s",
      "j",
      "tr",
      "lh",
      "ls",
      "fc",
      "sc",
      "sw",
      "of"
  );

  @Override public DocumentData parse(
          JsonReader reader, float scale) throws IOException {
    String text = null;
    String fontName = null;
    float size = 0f;
    DocumentData.Justification justification = DocumentData.Justification.CENTER;
    int tracking = 0;
    float lineHeight = 0f;
    float baselineShift = 0f;
    int fillColor = 0;
    int strokeColor = 0;
    float strokeWidth = 0f;
    boolean strokeOverFill = true;

    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          text = reader.nextString();
          break;
        case 1:
          fontName = reader.nextString();
          break;
        case 2:
          size = (float) reader.nextDouble();
          break;
        case 3:
          int justificationIndex = reader.nextInt();
          // Only indexes 0 to 2 pick a value from Justification.values() by ordinal; any other
          // value, such as 5 or -1, falls back to CENTER.
          if (justificationIndex <= 2 && justificationIndex >= 0) {
            justification = DocumentData.Justification.values()[justificationIndex];
          } else {
            justification = DocumentData.Justification.CENTER;
          }
          break;
        case 4:
          tracking = reader.nextInt();
          break;
        case 5:
          lineHeight = (float) reader.nextDouble();
          break;
        case 6:
          baselineShift = (float) reader.nextDouble();
          break;
        case 7:
          fillColor = JsonUtils.jsonToColor(reader);
          break;
        case 8:
          strokeColor = JsonUtils.jsonToColor(reader);
          break;
        case 9:
          strokeWidth = (float) reader.nextDouble();
          break;
        case 10:
          strokeOverFill = reader.nextBoolean();
          break;
        default:
          // An unknown key is skipped along with its value, so the loop can move on to the next
          // key.
          reader.skipName();
          reader.skipValue();
      }
    }

    reader.endObject();
    // Keys absent from the JSON keep their defaults: null text and font, zero sizes and colors,
    // CENTER justification, and strokeOverFill true.
    return new DocumentData(text, fontName, size, justification, tracking, lineHeight,
        baselineShift, fillColor, strokeColor, strokeWidth, strokeOverFill);
  }
}
