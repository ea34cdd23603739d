/*
 * Builds one SVGA animation frame from either a JSON object or a protobuf FrameEntity. It fills in
 * alpha, layout size, a 3x3 transform matrix, an optional clip path and the list of shapes. Both
 * constructors apply the same defaults. Missing alpha and layout values read as 0. A missing
 * transform leaves the identity matrix, and an empty or absent clip string leaves clipPath null.
 */
package app.svga.entity;

import android.graphics.Matrix;

import app.svga.geom.DoubleRect;
import app.util.CommandUtil;

import com.opensource.svgaplayer.proto.FrameEntity;
import com.opensource.svgaplayer.proto.Layout;
import com.opensource.svgaplayer.proto.ShapeEntity;
import com.opensource.svgaplayer.proto.Transform;

import java.util.ArrayList;
import java.util.List;

import m.d0.j_2;
import m.d0.p;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * svga帧
 * <p>
 */
public final class SvgaFrame {

    // 透明度
    public double alpha;
    // frame 界面排版
    public DoubleRect bounds = new DoubleRect(0.0, 0.0, 0.0, 0.0);
    // 矩阵
    public Matrix matrix = new Matrix();
    // 裁剪
    public SvgaPath clipPath;
    // shapes
    public List<SvgaShape> shapes = p.a_4;

    public SvgaFrame(JSONObject obj) throws JSONException {
        // d is the shared default of 0 for every optional number except the scale entries a and d,
        // which default to 1.
        double d = 0.0;

        // 透明度
        this.alpha = obj.optDouble("alpha", d);

        // layout
        JSONObject optJSONObject = obj.optJSONObject("layout");
        // Without a layout object, the all-zero bounds from the field initializer stay. x and y
        // are read but DoubleRect keeps only width and height.
        if (optJSONObject != null) {
            this.bounds = new DoubleRect(
                    optJSONObject.optDouble("x", d),
                    optJSONObject.optDouble("y", d),
                    optJSONObject.optDouble("width", d),
                    optJSONObject.optDouble("height", d)
            );
        }

        // init transform matrix
        // 转换矩阵
        JSONObject optJSONObject2 = obj.optJSONObject("transform");
        if (optJSONObject2 != null) {
            // Values go in Android's row-major order: a, c, tx on the first row, b, d, ty on the
            // second, and 0, 0, 1 below, so x' = a*x + c*y + tx and y' = b*x + d*y + ty. For
            // example, a=2, d=2, tx=10 with the rest at their defaults maps (1, 1) to (12, 2).
            float[] fArr = new float[9];
            fArr[0] = (float) optJSONObject2.optDouble("a", 1.0f);
            fArr[3] = (float) optJSONObject2.optDouble("b", d);
            fArr[6] = 0.0f;

            fArr[1] = (float) optJSONObject2.optDouble("c", d);
            fArr[4] = (float) optJSONObject2.optDouble("d", 1.0f);
            fArr[7] = 0.0f;

            fArr[2] = (float) optJSONObject2.optDouble("tx", d);
            fArr[5] = (float) optJSONObject2.optDouble("ty", d);
            fArr[8] = 1.0f;

            matrix.setValues(fArr);
        }

        // clipPath
        String clipString = obj.optString("clipPath");
        boolean hasClip = true;
        // optString returns an empty string for a missing key, so clipPath is built only from a
        // non-empty value and otherwise stays null.
        if (clipString != null && (clipString.length() > 0 ? hasClip : false) == true) {
            this.clipPath = new SvgaPath(clipString);
        }

        // 图形
        JSONArray optJSONArray = obj.optJSONArray("shapes");
        if (optJSONArray != null) {
            ArrayList shapeList = new ArrayList();
            int len = optJSONArray.length();
            for (int i2 = 0; i2 < len; i2++) {
                JSONObject jObj = optJSONArray.optJSONObject(i2);
                // Array entries that are not objects are skipped rather than failing the whole
                // frame.
                if (jObj != null) {
                    shapeList.add(new SvgaShape(jObj));
                }
            }

            this.shapes = j_2.M(shapeList);
        }
    }

    public SvgaFrame(FrameEntity obj) {
        // frame 透明度
        Float f = obj.alpha;
        // A null alpha in the message becomes 0.0 rather than fully opaque.
        this.alpha = (double) (f == null ? 0.0f : f);

        // frame 界面排版
        Layout layout = obj.layout;
        if (layout != null) {
            Float f1 = layout.x;
            double d = (double) (f1 == null ? 0.0f : f1.floatValue());
            Float f2 = layout.y;
            double d2 = d;
            double d3 = (double) (f2 == null ? 0.0f : f2.floatValue());
            Float f3 = layout.width;
            double d4 = d3;
            double d5 = (double) (f3 == null ? 0.0f : f3.floatValue());
            Float f4 = layout.height;
            // Each null layout field becomes 0, and as in the JSON constructor only width and
            // height are kept.
            this.bounds = new DoubleRect(d2, d4, d5, (double) (f4 == null ? 0.0f : f4.floatValue()));
        }

        // frame 转换矩阵
        Transform transform = obj.transform;
        if (transform != null) {
            // Same order and defaults as the JSON constructor, so a transform whose fields are all
            // null yields the identity matrix.
            float[] fArr = new float[9];
            Float f5 = transform.a;
            fArr[0] = f5 == null ? 1.0f : f5;
            Float f6 = transform.c;
            fArr[1] = f6 == null ? 0.0f : f6;
            Float f7 = transform.tx;
            fArr[2] = f7 == null ? 0.0f : f7;
            Float f8 = transform.b;
            fArr[3] = f8 == null ? 0.0f : f8;
            Float f9 = transform.d;
            fArr[4] = f9 == null ? 1.0f : f9;
            Float f10 = transform.ty;
            fArr[5] = f10 == null ? 0.0f : f10;
            fArr[6] = 0.0f;
            fArr[7] = 0.0f;
            fArr[8] = 1.0f;
            this.matrix.setValues(fArr);
        }

        // clipPath
        String str = obj.clipPath;
        // Only a non-null, non-empty string produces a clip path.
        if (!(str == null || ((str.length() > 0 ? 1 : 0) == 0))) {
            this.clipPath = new SvgaPath(str);
        }

        List<ShapeEntity> shapes = obj.shapes;
        // Unlike the JSON path, a fresh list is always built and every shape entity is converted,
        // with no skipping of entries.
        ArrayList arrayList = new ArrayList(CommandUtil.sizeOrDefault(shapes, 10));
        for (ShapeEntity shapeEntity : shapes) {
            arrayList.add(new SvgaShape(shapeEntity));
        }
        this.shapes = arrayList;
    }
}
