/*
 * Robolectric tests with native graphics check classes of this package that work with the Lottie
 * library's model, drawable, layer and parser types. Most tests parse a tiny composition from a
 * JSON string, turn model objects into layers or contents bound to a LottieDrawable, then draw
 * onto a small bitmap or read back paint shaders, filters, path lengths, progress or keyframe
 * values. Parser tests read JSON through the library's JsonReader over an okio buffer. The cache
 * and asset tests write real files under the application's cache directory and read them back.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RadialGradient;
import android.view.animation.LinearInterpolator;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.CubicCurveData;
import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableGradientColorValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.animatable.AnimatableShapeValue;
import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.model.content.ShapePath;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.network.FileExtension;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieValueCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LottieCopiesTest {
    /**
     * A 10 by 10 composition at 30 fps running frames 0 to 100, with a single layer of type 3 and
     * empty transform.
     */
    static final String JSON = "{\"v\":\"5.5.0\",\"fr\":30,\"ip\":0,\"op\":100,\"w\":10,\"h\":10,"
            + "\"layers\":[{\"ty\":3,\"ind\":1,\"ks\":{},\"ip\":0,\"op\":100,\"st\":0}]}";

    /** A point from [x, y], bare inside an array already opened or as its own array. */
    static final ValueParser<PointF> POINT = (reader, scale) -> {
        // Peeking decides whether the point opens its own array or the caller has already opened
        // it.
        boolean array = reader.peek() == JsonReader.Token.BEGIN_ARRAY;
        if (array) reader.beginArray();
        // Both coordinates are multiplied by scale: [1, 2] at scale 2 gives (2, 4), as
        // keyframesParsedFromJson checks.
        PointF point = new PointF((float) reader.nextDouble() * scale, (float) reader.nextDouble() * scale);
        if (array) reader.endArray();
        return point;
    };

    static JsonReader reader(String json) {
        return JsonReader.of(new Buffer().writeUtf8(json));
    }

    static <T> List<Keyframe<T>> one(T value) {
        // A single keyframe built from one value, for animatable values that never change.
        return Collections.singletonList(new Keyframe<>(value));
    }

    /** A precomp of a matte solid, a red solid with that matte and a null parent, and a solid with time remapping. */
    static final String PRECOMP = "{\"v\":\"5.5.0\",\"fr\":30,\"ip\":0,\"op\":100,\"w\":10,\"h\":10,\"assets\":[{\"id\":\"p\",\"layers\":["
            + "{\"ty\":1,\"ind\":2,\"td\":1,\"ks\":{},\"ip\":0,\"op\":100,\"st\":0,\"sw\":10,\"sh\":10,\"sc\":\"#0000ff\"},"
            + "{\"ty\":1,\"ind\":1,\"tt\":1,\"parent\":3,\"ks\":{},\"ip\":0,\"op\":100,\"st\":0,\"sw\":10,\"sh\":10,\"sc\":\"#ff0000\"},"
            + "{\"ty\":3,\"ind\":3,\"ks\":{},\"ip\":0,\"op\":100,\"st\":0}]}],"
            + "\"layers\":[{\"ty\":0,\"ind\":1,\"refId\":\"p\",\"ks\":{},\"ip\":0,\"op\":100,\"st\":0,\"w\":10,\"h\":10},"
            + "{\"ty\":0,\"ind\":2,\"refId\":\"p\",\"tm\":{\"a\":0,\"k\":2},\"ks\":{},\"ip\":0,\"op\":100,\"st\":0,\"w\":10,\"h\":10}]}";

    static Composition precomp(LottieDrawable drawable) {
        // Parsed synchronously with no cache key and wrapped in the package's Composition, which
        // the drawable is then given.
        Composition composition = new Composition(LottieCompositionFactory.fromJsonStringSync(PRECOMP, null).getValue());
        drawable.setComposition(composition);
        return composition;
    }

    @Test
    public void precompProgressWithAndWithoutTimeRemapping() {
        LottieDrawable drawable = new LottieDrawable();
        Composition composition = precomp(drawable);
        float[] seen = new float[1];
        // The probe stands for a child of the precomp: it draws nothing and records the progress
        // handed to it.
        LayerBase probe = new LayerBase(drawable, composition.precomps.get("p").get(2)) {
            @Override public void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) { }
            @Override public void setProgress(float progress) { seen[0] = progress; }
        };
        LayerModel model = composition.layers.get(0);
        // With the precomp layer starting at frame 30, progress 0.5 is frame 50 of 100, so the
        // child gets (50 - 30) / 100 = 0.2; a time stretch of 2 halves this to 10 / 100 = 0.1.
        model.startFrame = 30;
        CompositionLayer plain = new CompositionLayer(drawable, model, Collections.emptyList(), composition);
        plain.layers.add(probe);
        plain.setProgress(0.5f);
        assertEquals(0.2f, seen[0], 1e-4f);
        model.timeStretch = 2;
        plain.setProgress(0.5f);
        assertEquals(0.1f, seen[0], 1e-4f);

        // The second precomp layer remaps time to 2 s, which at 30 fps is frame 60; a callback
        // remap of 1 s gives frame 30 instead.
        CompositionLayer layer = new CompositionLayer(drawable, composition.layers.get(1), Collections.emptyList(), composition);
        layer.layers.add(probe);
        layer.setProgress(0.5f);
        assertEquals(60f / 100.01f, seen[0], 1e-4f);
        layer.addValueCallback(LottieProperty.TIME_REMAP, new LottieValueCallback<>(1f));
        layer.setProgress(0.5f);
        assertEquals(30f / 100.01f, seen[0], 1e-4f);
    }

    @Test
    public void precompDrawsItsServedChildrenWithMatteAndParent() {
        LottieDrawable drawable = new LottieDrawable();
        Composition composition = precomp(drawable);
        // The precomp has three layers, yet only two become children: the matte solid is attached
        // as the red solid's matte layer, and the null layer is that solid's parent.
        CompositionLayer layer = new CompositionLayer(drawable, composition.layers.get(0), composition.precomps.get("p"), composition);
        assertEquals(2, layer.layers.size());
        assertTrue(layer.layers.get(0).matteLayer instanceof SolidLayer);
        assertSame(layer.layers.get(1), layer.layers.get(0).parentLayer);
        Bitmap bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        layer.setProgress(0f);
        // At progress 0 the full-size blue matte lets the red solid through, so the centre pixel
        // is red.
        layer.draw(new Canvas(bitmap), new Matrix(), 255);
        assertEquals(Color.RED, bitmap.getPixel(5, 5));
    }

    static GradientStroke gradientStroke(GradientType type) {
        // Two stops: red at position 0 and blue at position 1.
        GradientColor colors = new GradientColor(new float[]{0f, 1f}, new int[]{Color.RED, Color.BLUE});
        // Full opacity, a gradient from (0, 0) to (3, 4), width 2, round caps and joins, miter
        // limit 4, no dashes and not hidden.
        return new GradientStroke("g", type, new AnimatableGradientColorValue(one(colors)), new AnimatableIntegerValue(one(100)),
                new AnimatablePointValue(one(new PointF(0, 0))), new AnimatablePointValue(one(new PointF(3, 4))),
                new AnimatableFloatValue(one(2f)), com.airbnb.lottie.model.content.ShapeStroke.LineCapType.ROUND,
                com.airbnb.lottie.model.content.ShapeStroke.LineJoinType.ROUND, 4f, Collections.emptyList(), null, false);
    }

    /** A served layer (its layer kinds can't be made from here): a precomp of the test composition. */
    static BaseLayer realLayer(LottieDrawable drawable) {
        LottieComposition composition = LottieCompositionFactory.fromJsonStringSync(JSON, null).getValue();
        drawable.setComposition(composition);
        return new com.airbnb.lottie.model.layer.CompositionLayer(drawable, composition.getLayers().get(0),
                Collections.emptyList(), composition);
    }

    @Test
    public void solidStrokeColourAndColourFilter() {
        LottieDrawable drawable = new LottieDrawable();
        BaseLayer layer = realLayer(drawable);
        // A red stroke at full opacity and width 2 with butt caps and miter joins.
        StrokeContent stroke = new StrokeContent(drawable, layer, new com.airbnb.lottie.model.content.ShapeStroke("s",
                null, Collections.emptyList(), new AnimatableColorValue(one(Color.RED)), new AnimatableIntegerValue(one(100)),
                new AnimatableFloatValue(one(2f)), com.airbnb.lottie.model.content.ShapeStroke.LineCapType.BUTT,
                com.airbnb.lottie.model.content.ShapeStroke.LineJoinType.MITER, 4f, false));
        // A horizontal line through the bitmap's middle row, from (0, 5) to (10, 5), which a
        // width-2 stroke paints over pixel (5, 5).
        ShapeData line = new ShapeData(new PointF(0, 5), false,
                Collections.singletonList(new CubicCurveData(new PointF(0, 5), new PointF(10, 5), new PointF(10, 5))));
        // Checks the shape animation yields a non-empty path before the stroke is drawn from it.
        assertFalse(new AnimatableShapeValue(one(line)).createAnimation().getValue().isEmpty());
        stroke.setContents(Collections.emptyList(), Collections.singletonList(
                new ShapePath("l", 0, new AnimatableShapeValue(one(line)), false).toContent(drawable, layer)));
        Bitmap bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        stroke.draw(new Canvas(bitmap), new Matrix(), 255);
        assertEquals(Color.RED, bitmap.getPixel(5, 5));
        ColorFilter filter = new PorterDuffColorFilter(Color.BLUE, PorterDuff.Mode.SRC_ATOP);
        // The filter reaches the paint on the next draw, so a canvas without a bitmap is enough
        // here.
        stroke.addValueCallback(LottieProperty.COLOR_FILTER, new LottieValueCallback<>(filter));
        stroke.draw(new Canvas(), new Matrix(), 255);
        assertSame(filter, stroke.paint.getColorFilter());
    }

    @Test
    public void trimPathsCutThePath() {
        LottieDrawable drawable = new LottieDrawable();
        CompoundTrimPathContent trim = new CompoundTrimPathContent();
        // Start 0, end 50 and offset 0 keep the first half of the path.
        trim.trimPaths.add((com.airbnb.lottie.animation.content.TrimPathContent) new ShapeTrimPath("t",
                ShapeTrimPath.Type.SIMULTANEOUSLY, new AnimatableFloatValue(one(0f)), new AnimatableFloatValue(one(50f)),
                new AnimatableFloatValue(one(0f)), false).toContent(drawable, realLayer(drawable)));
        Path path = new Path();
        path.lineTo(100, 0);
        trim.applyTrimPaths(path);
        // The 100-pixel line trimmed to half measures 50, within half a pixel.
        assertEquals(50f, new PathMeasure(path, false).getLength(), 0.5f);
    }

    @Test
    public void gradientStrokeShaderLinearAndRadial() {
        LottieDrawable drawable = new LottieDrawable();
        BaseLayer layer = realLayer(drawable);
        GradientStrokeContent linear = (GradientStrokeContent) gradientStroke(GradientType.LINEAR).toContent(drawable, layer);
        // The shader is built when drawing, so a canvas without a bitmap is enough.
        linear.draw(new Canvas(), new Matrix(), 255);
        assertTrue(linear.paint.getShader() instanceof LinearGradient);
        GradientStrokeContent radial = (GradientStrokeContent) gradientStroke(GradientType.RADIAL).toContent(drawable, layer);
        radial.draw(new Canvas(), new Matrix(), 255);
        assertTrue(radial.paint.getShader() instanceof RadialGradient);

        // A colour callback replaces the gradient's colours, so the second colour read back is
        // yellow.
        radial.addValueCallback(LottieProperty.GRADIENT_COLOR, new LottieValueCallback<>(new Integer[]{Color.GREEN, Color.YELLOW}));
        assertEquals(Color.YELLOW, radial.getColors(new int[2])[1]);
    }

    @Test
    public void keyframesParsedFromJson() throws Exception {
        LottieComposition composition = new LottieComposition();
        // A bare value under "k" is not animated and yields one static keyframe, scaled by 2.
        List<Keyframe<PointF>> still = KeyframeParser.parseKeyframes(reader("{\"k\":[1,2]}"), composition, 2f, POINT);
        assertEquals(1, still.size());
        assertEquals(4f, still.get(0).startValue.y, 0f);

        // With "a":1 each keyframe ends where the next begins, so three keyframes give two: frames
        // 0 to 10 ending at (5, 5), and 10 to 30.
        List<Keyframe<PointF>> animated = KeyframeParser.parseKeyframes(reader(
                "{\"a\":1,\"k\":[{\"t\":0,\"s\":[0,0]},{\"t\":10,\"s\":[5,5]},{\"t\":30,\"s\":[9,9]}]}"), composition, 1f, POINT);
        assertEquals(2, animated.size());
        assertEquals(10f, animated.get(0).endFrame, 0f);
        assertEquals(5f, animated.get(0).endValue.x, 0f);
        assertEquals(30f, animated.get(1).endFrame, 0f);

        // An animated property without "k" yields no keyframes.
        assertTrue(KeyframeParser.parseKeyframes(reader("{\"a\":1}"), composition, 1f, POINT).isEmpty());
    }

    @Test
    public void expressionGivesWarningAndNoKeyframes() throws Exception {
        LottieComposition composition = new LottieComposition();
        // A bare string in place of the property is read as an expression: no keyframes, one
        // warning on the composition.
        assertTrue(KeyframeParser.parseKeyframes(reader("\"thisComp.layer(1)\""), composition, 1f, POINT).isEmpty());
        assertEquals(Collections.singletonList("Lottie doesn't support expressions."), composition.getWarnings());
    }

    @Test
    public void documentDataParsedFromJson() throws Exception {
        // Colour components are fractions, so [1, 0, 0] is red; the j code 5 maps to CENTER.
        DocumentData data = DocumentDataParser.INSTANCE.parse(reader("{\"t\":\"Hi\",\"f\":\"Roboto\",\"s\":12,\"j\":5,\"fc\":[1,0,0],\"x\":0}"), 1f);
        assertEquals("Hi", data.text);
        assertEquals(12f, data.size, 0f);
        assertEquals(DocumentData.Justification.CENTER, data.justification);
        assertEquals(Color.RED, data.color);
        assertTrue(data.strokeOverFill);
    }

    @Test
    public void pointAtAQuarterOfAPath() {
        // A straight path keyframe from (0, 0) to (200, 0) over progress 0 to 1, with a linear
        // interpolator and no composition.
        PathKeyframe keyframe = new PathKeyframe(null, new Keyframe<>(null, new PointF(0, 0), new PointF(200, 0), new LinearInterpolator(), 0f, 1f));
        PathKeyframeAnimation animation = new PathKeyframeAnimation(Collections.singletonList(keyframe));
        // A quarter of the way along the 200-unit line is (50, 0).
        animation.setProgress(0.25f);
        PointF point = (PointF) animation.getValue();
        assertEquals(50f, point.x, 0.01f);
        assertEquals(0f, point.y, 0.01f);
        // A value callback overrides the interpolated point.
        animation.setValueCallback(new LottieValueCallback<>(new PointF(7, 7)));
        assertEquals(new PointF(7, 7), animation.getValue());
    }

    @Test
    public void compositionCachedAndReadBackByUrl() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String url = "https://example.com/anim/progress.json";
        // The JSON bytes are written into a file in the lottie_network_cache folder of the cache
        // directory, named by cacheFileName for this url.
        File file = new NetworkCache(context).writeToCache(url, new ByteArrayInputStream(JSON.getBytes("UTF-8")), FileExtension.JSON);
        assertEquals(new File(new File(context.getCacheDir(), "lottie_network_cache"),
                NetworkCache.cacheFileName(url, FileExtension.JSON, true)), file);
        // The cached file parses back into the same 30 fps composition.
        LottieComposition composition = LottieCompositionFactory.fromJsonInputStreamSync(new FileInputStream(file), url).getValue();
        assertEquals(30f, composition.getFrameRate(), 0f);
        // Compositions are kept in the cache under their url.
        Cache.INSTANCE.entries.put(url, composition);
        assertSame(composition, Cache.INSTANCE.entries.get(url));
    }

    /**
     * One entry with this name and content, returned as the bytes of a zip archive.
     */
    static byte[] zip(String name, byte[] content) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(name));
            zip.write(content);
        }
        return bytes.toByteArray();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void compositionLoadedFromAssetJsonOrZip() throws Exception {
        // a package holding assets/anim.json and assets/anim.zip, as the app's assets
        File apk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "assets.apk");
        byte[] json = JSON.getBytes("UTF-8");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(apk))) {
            out.putNextEntry(new ZipEntry("assets/anim.json"));
            out.write(json);
            out.putNextEntry(new ZipEntry("assets/anim.zip"));
            out.write(zip("anim.json", json));
        }
        AssetManager assets = new AssetManager();
        assets.addAssetPath(apk.getPath());
        // The wrapped context hands out the asset manager over the made package, so AssetLoader
        // reads these assets.
        Context context = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override public AssetManager getAssets() { return assets; }
        };
        // Loading by asset name with a cache key; the JSON parses to 30 fps and the zip's inner
        // JSON to one layer.
        LottieResult<LottieComposition> fromJson = (LottieResult<LottieComposition>) new AssetLoader(context, "anim.json", "a").call();
        assertEquals(30f, fromJson.getValue().getFrameRate(), 0f);
        LottieResult<LottieComposition> fromZip = (LottieResult<LottieComposition>) new AssetLoader(context, "anim.zip", "z").call();
        assertEquals(1, fromZip.getValue().getLayers().size());
        LottieResult<LottieComposition> missing = (LottieResult<LottieComposition>) new AssetLoader(context, "none.json", "n").call();
        // A missing asset comes back as a FileNotFoundException inside the result rather than
        // being thrown.
        assertTrue(missing.getException() instanceof FileNotFoundException);
    }
}
