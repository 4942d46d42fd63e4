/*
 * Drawing screen that lets the user trace over text or an image and then save or share what was
 * drawn. onCreate reads an ItemDetails argument, and onViewCreated uses it to color the canvas
 * frame, set up the tracing layer, style the tool bar and attach a SketchView to the canvas as its
 * touch listener. Tool settings are kept as index positions into width and color arrays, and the
 * setters and onItemSelected copy the chosen value into the SketchView once it exists. The
 * settings sheet reports choices back through onItemSelected, and every view lookup goes through
 * findCachedViewById, which finds nothing until the view has been created.
 */
package app.symetro;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melvobex.mudit.dslate.R;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;

import app.listener.AnswerListener;
import kotlin.jvm.internal.Intrinsics;
import model.ItemDetails;
import app.ui.AppUtils;
import app.ui.SketchView;
import app.ui.SnackbarDismissListener;

public final class SketchFragment extends Fragment implements AnswerListener {
    /**
     * Created in onViewCreated; until then it is null, and the setters only store positions.
     */
    public SketchView sketchView;
    /**
     * Pencil stroke widths in pixels, converted from 1, 2, 3 and 4 dp.
     */
    public int[] pencilWidths;
    /**
     * Eraser widths used as given, with no dp conversion.
     */
    public int[] eraserWidths;
    /**
     * Index into pencilWidths, passed to the settings sheet as PencilWidthPos.
     */
    public int pencilWidthPos;
    /**
     * Index into eraserWidths, passed to the settings sheet as EraserWidthPos.
     */
    public int eraserWidthPos;
    /**
     * Index into canvasColors, so the pencil color is picked from the same array as the canvas
     * color.
     */
    public int pencilColorPos;
    /**
     * Index into canvasColors for the fill of the canvas frame.
     */
    public int canvasColorPos;
    public int[] canvasColors;
    /**
     * The sheet last opened by the settings button; onPause dismisses it.
     */
    public SymeTroSheet pencilDialog;
    public ItemDetails itemDetails;
    /**
     * Maps a view id to its view. findCachedViewById fills it lazily, and onDestroyView() clears it.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();
    /**
     * Matched in onRequestPermissionsResult to recognize the storage request made by
     * onItemSelected.
     */
    public final int permissionRequestCode = 1;
    public SparseArray<int[][]> colorPalettes = new SparseArray<>();

    /**
     * True while drawing and false while erasing; mirrored into sketchView.pencilMode.
     */
    public boolean pencilSelected = true;

    /**
     * Renders the layout at its current size into a new ARGB_8888 bitmap: first the background
     * drawable, or white when there is none, then the layout and its children on top. A layout
     * that has not been measured has zero width or height, and Bitmap.createBitmap throws for
     * that.
     */
    public static final Bitmap createLayoutBitmap(RelativeLayout layout) {

        Bitmap bmp = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(bmp);
        if (layout.getBackground() != null) {
            Drawable drawable = layout.getBackground();
            drawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        layout.draw(canvas);
        return bmp;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments, itemDetails stays null and onViewCreated() falls back to the default colors.
        if (args != null) itemDetails = args.getParcelable("ItemDetails");

    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Closes the settings sheet when the screen pauses; pencilDialog still refers to it
        // afterwards.
        if (pencilDialog != null) {
            pencilDialog.dismiss();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
            if (requestCode == permissionRequestCode) {
                // Only the first result is checked, which is the read permission in the order
                // onItemSelected requests them. A cancelled request delivers an empty array, and
                // the index error ends in the catch below, so nothing is shown.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) this.saveImage();
                else {
                    Snackbar snackbar = Snackbar.make((FrameLayout) findCachedViewById(R.id.rootLayout), getString(R.string.error_permission_save), Snackbar.LENGTH_SHORT);
                    snackbar.setAction(R.string.dismiss, new SnackbarDismissListener(snackbar, 0));
                    snackbar.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Loaded first because both branches below index into it.
        this.canvasColors = this.getResources().getIntArray(R.array.canvas_color_arr);

        ItemDetails details = this.itemDetails;
        if (details != null) {
            int subType = details.subType;
            // A sub type of -1 gives canvas color 1 and pencil color 0; any other value gives 3
            // and 4. These index canvasColors, so canvas_color_arr needs at least five entries.
            canvasColorPos = subType != -1 ? 3 : 1;
            pencilColorPos = subType != -1 ? 4 : 0;

            AppUtils.setBorderedBackground(requireContext(),
                    (RelativeLayout) findCachedViewById(R.id.canvasParentLayout),
                    canvasColors[canvasColorPos], ContextCompat.getColor(requireContext(), R.color.wood_color),
                    8, 8f);
            // Screen type 1005 paints the frame again over the call above, filling it with the
            // item's text color and the second wood color.
            if (itemDetails.screenType == 1005) {
                AppUtils.setBorderedBackground(requireContext(),
                        (RelativeLayout) findCachedViewById(R.id.canvasParentLayout),
                        itemDetails.textColor, ContextCompat.getColor(requireContext(), R.color.wood_color2),
                        8, 8f);
            }

            ((TextView) findCachedViewById(R.id.txtVwTracingTxt)).setAlpha(subType == 100103 || subType == 100202 ? 0.8f : 0.3f);
            ((ImageView) findCachedViewById(R.id.imgVwTracingImg)).setAlpha(subType == 100202 ? 0.8f : 0.3f);

            // An imageRes of -1 selects text tracing; otherwise the image is shown and the text
            // view is hidden. The alphas just set keep the tracing faint at 0.3 unless the sub
            // type is 100103 (text only) or 100202 (text and image), which get 0.8.
            boolean isTxtTracing = this.itemDetails.imageRes == -1;
            ((TextView) findCachedViewById(R.id.txtVwTracingTxt)).setVisibility(isTxtTracing ? View.VISIBLE : View.GONE);
            ((ImageView) findCachedViewById(R.id.imgVwTracingImg)).setVisibility(isTxtTracing ? View.GONE : View.VISIBLE);
            if (isTxtTracing) {
                String txt = itemDetails.text;
                // With no text, the text view stays visible but keeps whatever the layout gave it.
                if (txt != null) {
                    TextView textView = (TextView) this.findCachedViewById(R.id.txtVwTracingTxt);
                    Intrinsics.checkNotNullExpressionValue(textView, "txtVwTracingTxt");
                    int textColor = itemDetails.textColor;
                    String string = itemDetails.tracingFontPath;

                    textView.setText(txt);
                    textView.setTextColor(textColor);
                    // The path names an asset; without one the view keeps its default typeface,
                    // and Typeface.createFromAsset throws when the asset is missing.
                    if (string != null) {
                        AssetManager assets = requireActivity().getAssets();
                        textView.setTypeface(Typeface.createFromAsset(assets, string));
                    }
                }
            } else
                ((ImageView) findCachedViewById(R.id.imgVwTracingImg)).setImageResource(itemDetails.imageRes);

        } else {
            // Without item details the positions match the sub type -1 case, but no tracing is set
            // up and no 1005 override applies.
            canvasColorPos = 1;
            pencilColorPos = 0;
            AppUtils.setBorderedBackground(requireContext(),
                    (RelativeLayout) findCachedViewById(R.id.canvasParentLayout),
                    canvasColors[canvasColorPos], ContextCompat.getColor(requireContext(), R.color.wood_color),
                    8, 8f);
        }

        Context context = requireContext();
        View toolsLayout = (LinearLayout) findCachedViewById(R.id.toolsLayout);
        // Radii in dp in GradientDrawable order: top-left, top-right, bottom-right, bottom-left.
        // Only the two top corners are rounded.
        int[] cornerDps = {8, 8, 0, 0};
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(Color.WHITE);
        drawable.setStroke(AppUtils.dpToPx(context, 1), Color.WHITE);
        // each corner takes an x and a y radius
        float[] radii = new float[8];
        radii[1] = radii[0] = cornerDps[0];
        radii[3] = radii[2] = cornerDps[1];
        radii[5] = radii[4] = cornerDps[2];
        radii[7] = radii[6] = cornerDps[3];
        // setCornerRadii takes pixels, so each dp value is converted first.
        for (int i = 0; i < 8; i++) {
            radii[i] = AppUtils.dpToPx(context, radii[i]);
        }
        drawable.setCornerRadii(radii);
        toolsLayout.setBackground(drawable);

        this.pencilWidths = new int[]{AppUtils.dpToPx(requireContext(), 1f), AppUtils.dpToPx(requireContext(), 2f),
                AppUtils.dpToPx(requireContext(), 3f), AppUtils.dpToPx(requireContext(), 4f)};
        this.eraserWidths = new int[]{8, 12, 16, 24};

        // These run before sketchView exists, so they only store positions and set the icons; the
        // values are copied into the new view just below.
        setPencilWidthPos(1);
        setEraserWidthPos(2);
        setPencilSelected(true);

        // Built on the canvas layout, which also delivers touches to it once it is set as the
        // layout's listener.
        this.sketchView = new SketchView(requireContext(), (RelativeLayout) findCachedViewById(R.id.canvasLayout));
        sketchView.pencilMode = pencilSelected;
        int[] tmpArr = this.pencilWidths;
        Intrinsics.checkNotNull(tmpArr);
        // With these defaults, position 1 gives a 2 dp pencil and position 2 gives an eraser width
        // of 16.
        sketchView.pencilWidth = tmpArr[this.pencilWidthPos];
        tmpArr = this.canvasColors;
        Intrinsics.checkNotNull(tmpArr);
        sketchView.pencilColor = tmpArr[this.pencilColorPos];
        tmpArr = this.eraserWidths;
        Intrinsics.checkNotNull(tmpArr);
        sketchView.eraserWidth = tmpArr[eraserWidthPos];
        ((RelativeLayout) this.findCachedViewById(R.id.canvasLayout)).setOnTouchListener(this.sketchView);

        ((ImageView) this.findCachedViewById(R.id.imgVwPencil)).setOnClickListener(
                new CanvasClickListener(this, 0));
        ((ImageView) this.findCachedViewById(R.id.imgVwEraser)).setOnClickListener(
                new ToolClickListener(this, 0));
        ((ImageView) this.findCachedViewById(R.id.imgVwReset)).setOnClickListener(
                new CanvasClickListener(this, 1));
        ((ImageView) this.findCachedViewById(R.id.imgVwMore)).setOnClickListener(
                new ToolClickListener(this, 1));
    }

    /**
     * Returns the view with this id from the fragment's root and remembers each hit in viewCache.
     * A miss is not cached, so later calls look again. Before onCreateView, or after the view is
     * destroyed, getView is null and the result is null.
     */
    public final View findCachedViewById(int id) {
        LinkedHashMap cache = this.viewCache;
        View view;
        // The int id is boxed to an Integer key.
        if ((view = (View) cache.get(id)) == null) {
            View rootView = this.getView();
            if (rootView != null) {
                view = rootView.findViewById(id);
                if (view != null) {
                    cache.put(id, view);
                    return view;
                }
            }

            view = null;
        }

        return view;
    }

    /**
     * Switches between pencil and eraser: the active tool's icon gets its highlighted variant, and
     * the mode reaches sketchView once it exists.
     */
    public final void setPencilSelected(boolean selected) {
        this.pencilSelected = selected;
        ((ImageView) this.findCachedViewById(R.id.imgVwPencil)).setImageResource(selected ? R.mipmap.ic_pencil_hl : R.mipmap.ic_pencil);
        ((ImageView) this.findCachedViewById(R.id.imgVwEraser)).setImageResource(selected ? R.mipmap.ic_eraser : R.mipmap.ic_eraser_hl);
        if (this.sketchView != null) {
            this.sketchView.pencilMode = selected;
        }
    }

    /**
     * Stores the position and, once sketchView exists, applies that eraser width; a position
     * outside 0 to 3 throws.
     */
    public final void setEraserWidthPos(int pos) {
        this.eraserWidthPos = pos;
        if (this.sketchView != null) {
            int[] tmpArr = this.eraserWidths;
            Intrinsics.checkNotNull(tmpArr);
            this.sketchView.eraserWidth = tmpArr[pos];
        }

    }

    @Override
    public final void onItemSelected(int type, int pos) {
        // Choices from the settings sheet: 1 and 2 set the pencil and eraser width positions, 3
        // the pencil color, 4 the canvas color, 5 saves to Downloads and 6 shares; any other type
        // is ignored.
        switch (type) {
            case 1:
                this.setPencilWidthPos(pos);
                break;

            case 2:
                this.setEraserWidthPos(pos);
                break;

            case 3:
                this.pencilColorPos = pos;
                SketchView sketch = this.sketchView;
                // Throws when a color arrives before onViewCreated has created the view.
                Intrinsics.checkNotNull(sketch);
                int[] colors = this.canvasColors;
                Intrinsics.checkNotNull(colors);
                sketch.pencilColor = colors[this.pencilColorPos];
                break;

            case 4:
                this.canvasColorPos = pos;
                // Paints the frame with the first wood color, also on 1005 screens that started
                // with the second.
                AppUtils.setBorderedBackground(requireContext(),
                        (RelativeLayout) findCachedViewById(R.id.canvasParentLayout),
                        canvasColors[canvasColorPos], ContextCompat.getColor(requireContext(), R.color.wood_color),
                        8, 8f);
                break;

            case 6:
                // lets a plain file path be shared with other apps
                StrictMode.setVmPolicy((new StrictMode.VmPolicy.Builder()).build());
                Context mContext = getContext();
                RelativeLayout canvasParentLayout = (RelativeLayout) this.findCachedViewById(R.id.canvasParentLayout);
                Intrinsics.checkNotNullExpressionValue(canvasParentLayout, "canvasParentLayout");
                Bitmap saveBitmap = createLayoutBitmap(canvasParentLayout);
                try {
                    // Writes to a fixed name in the external cache, replacing the previous share.
                    // getExternalCacheDir returns null when external storage is unavailable, and
                    // the resulting exception is caught and only printed.
                    String path = mContext.getExternalCacheDir().getPath();
                    File file = new File(path, "image.jpeg");
                    if (file.exists()) file.delete();
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    saveBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    // The share receives the full path of the file just written.
                    path += File.separator + "image.jpeg";
                    AppUtils.shareImageFile(mContext, path);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 5:
                Context context = requireContext();
                // With both read and write granted, the image is saved immediately.
                int readPermission = context.checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.os.Process.myPid(), android.os.Process.myUid());
                if (readPermission == PackageManager.PERMISSION_GRANTED && context.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.os.Process.myPid(), android.os.Process.myUid()) == PackageManager.PERMISSION_GRANTED) {
                    this.saveImage();
                    break;
                }
                FragmentActivity activity = this.getActivity();
                int requestCode = this.permissionRequestCode;
                // runtime permissions are only requested on API 23 and above
                if ((activity.checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, android.os.Process.myPid(),
                        android.os.Process.myUid()) == PackageManager.PERMISSION_GRANTED
                        && activity.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.os.Process.myPid(), android.os.Process.myUid()) == PackageManager.PERMISSION_GRANTED)
                        || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    break;
                }
                // The answer comes back to onRequestPermissionsResult with this request code.
                this.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
                break;
        }

    }

    // The canvas answers no questions.
    @Override
    public final void onAnswered(int position, int option, int score) {
    }

    /**
     * Works like setEraserWidthPos, but for pencilWidths and sketchView.pencilWidth.
     */
    public final void setPencilWidthPos(int pos) {
        this.pencilWidthPos = pos;
        if (this.sketchView != null) {
            SketchView sketch = this.sketchView;
            Intrinsics.checkNotNull(sketch);
            int[] widths = this.pencilWidths;
            Intrinsics.checkNotNull(widths);
            sketch.pencilWidth = widths[this.pencilWidthPos];
        }

    }

    /**
     * Saves the canvas frame as a JPEG in the public Downloads directory and reports either the
     * relative path or an error in a snackbar.
     */
    public final void saveImage() {
        Context mContext = this.getContext();
        RelativeLayout canvasParentLayout = (RelativeLayout) this.findCachedViewById(R.id.canvasParentLayout);
        Intrinsics.checkNotNullExpressionValue(canvasParentLayout, "canvasParentLayout");
        Bitmap saveBitmap = createLayoutBitmap(canvasParentLayout);

        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();
        // The time is formatted as yyyy/MM/dd HH:mm and then stripped to yyyyMMdd-HHmm. Two saves
        // within the same minute get the same name, and the later one replaces the earlier file.
        String fileName = mContext.getString(R.string.app_name) + '_' +
                new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()).format(new Date())
                        .replaceAll(" ", "-").replaceAll("/", "").replaceAll(":", "") + ".jpg";
        File file = new File(path, fileName);
        if (file.exists()) file.delete();

        // savedPath is set only after compress returns, so a failure to open the file leaves it
        // null and shows the error message.
        String savedPath = null;
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            saveBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            savedPath = "Downloads" + File.separator + fileName;
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (savedPath != null)
            AppUtils.showIndefiniteSnackbar((FrameLayout) findCachedViewById(R.id.rootLayout),
                    "Image is saved at : " + savedPath);
        else
            AppUtils.showIndefiniteSnackbar((FrameLayout) findCachedViewById(R.id.rootLayout),
                    "Error Saving Image");

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so the system bars are hidden again whenever the screen comes
        // back.
        AppUtils.hideSystemUi(requireContext());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false; the fragment manager adds the returned view to the container.
        return inflater.inflate(R.layout.fragment_sketch, container, false);
    }
}
