/*
 * Parses one shape's JSON object, with closed flag "c", vertices "v", in tangents "i" and out
 * tangents "o", into ShapeData made of cubic curves. Point lists are read by JsonUtils.parsePoints
 * using the given scale. Tangents are relative to their vertex and are added to it to give
 * absolute control points.
 */
package max;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ShapeDataParser implements ValueParser {
  public static final ShapeDataParser INSTANCE = new ShapeDataParser();
  /**
   * The key order fixes the selectName indices 0 to 3 that the switch below relies on.
   */
  public static final JsonReader.Options JSON_KEYS = JsonReader.Options.of("c", "v", "i", "o");

  @Override public final Object parse(JsonReader reader, float scale) throws JsonParseException {
    // Sometimes the points data is wrapped in an array, i.e. [ { "c": ..., "v":....}]
    if (reader.peek() == 1) {
      reader.beginArray();
    }

    reader.beginObject();

    boolean closed = false;
    List<PointF> pointsArray = null;
    List<PointF> inTangents = null;
    List<PointF> outTangents = null;
    while (reader.hasNext()) {
      switch (reader.selectName(JSON_KEYS)) {
        case 0:
          closed = reader.nextBoolean();
          break;
        case 1:
          pointsArray = JsonUtils.parsePoints(reader, scale);
          break;
        case 2:
          inTangents = JsonUtils.parsePoints(reader, scale);
          break;
        case 3:
          outTangents = JsonUtils.parsePoints(reader, scale);
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }

    reader.endObject();

    if (reader.peek() == 2) {
      reader.endArray();
    }

    // "c" is optional and defaults to not closed, but all three point lists are required.
    if (pointsArray == null || inTangents == null || outTangents == null) {
      throw new IllegalArgumentException("Shape data was missing information.");
    }

    ShapeData shapeData;
    if (pointsArray.isEmpty()) {
      // An empty vertex list gives a shape starting at the origin with no curves, and it is never
      // marked closed even if "c" was true.
      shapeData = new ShapeData(new PointF(), false, Collections.<CubicCurveData>emptyList());
    } else {
      int pointCount = pointsArray.size();
      // The first vertex is the shape's start point; every curve ends at a vertex.
      PointF shapeCP1 = pointsArray.get(0);
      // Each curve runs from the previous vertex plus its out tangent to the vertex plus its in tangent.
      ArrayList<CubicCurveData> curves = new ArrayList<>(pointCount);
      // Both tangent lists need at least as many entries as there are vertices. For example, three
      // vertices give the curves 0 to 1 and 1 to 2, and a closed shape adds 2 to 0, so the
      // capacity of pointCount always fits.
      for (int i = 1; i < pointCount; i++) {
        PointF vertex = pointsArray.get(i);
        PointF previousVertex = pointsArray.get(i - 1);
        PointF previousOutTangent = outTangents.get(i - 1);
        PointF inTangent = inTangents.get(i);
        PointF cp1 = PointUtils.addPoints(previousVertex, previousOutTangent);
        PointF cp2 = PointUtils.addPoints(vertex, inTangent);
        curves.add(new CubicCurveData(cp1, cp2, vertex));
      }
      // The closing curve goes from the last vertex plus its out tangent back to the first vertex
      // plus its in tangent.
      if (closed) {
        PointF vertex = pointsArray.get(0);
        PointF previousVertex = pointsArray.get(pointCount - 1);
        PointF previousOutTangent = outTangents.get(pointCount - 1);
        PointF inTangent = inTangents.get(0);
        PointF cp1 = PointUtils.addPoints(previousVertex, previousOutTangent);
        PointF cp2 = PointUtils.addPoints(vertex, inTangent);
        curves.add(new CubicCurveData(cp1, cp2, vertex));
      }
      shapeData = new ShapeData(shapeCP1, closed, curves);
    }
    return shapeData;
  }
}
