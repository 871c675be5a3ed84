/*
 * Runs a neon logo editor. An asset image from the "backgroud" folder fills imageContainer, and
 * stickers are tagged views in stickerFrame, each paired with a StickerInfo at the same index in
 * stickers. Click handlers swap the visible panels and RecyclerViews, load an asset folder listing
 * into assf and give it to an adapter whose clicks index back into assf. Each editing control
 * finds its target by comparing child tags with selectedTag. Save clears selection borders and may
 * first show an interstitial ad, then renders mainCard to a PNG under DCIM and opens the sharing
 * screen.
 */
package com.brilevel.logo.maker.neonlogomaker.neon.signs;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import ads.AdError;
import ads.AdRequest;
import ads.AdSize;
import ads.AdView;
import ads.FullScreenContentCallback;
import ads.LoadAdError;
import initialization.InitializationStatus;
import initialization.OnInitializationCompleteListener;
import interstitial.InterstitialAd;
import interstitial.InterstitialAdLoadCallback;
import mobileads.MobileAds;

import app.ui.lists.ColorAdapter;
import app.ui.lists.TabColorAdapter;
import app.ui.lists.FontAdapter;
import app.ui.lists.BackgroundAdapter;
import app.ui.lists.ShapeAdapter;
import app.ui.lists.LogoAdapter;

import app.support.EditorData;

import app.dialogs.WaitDialog;
import dialogs.TextInputDialog;

import app.model.StickerInfo;

import app.touch.StickerTouchListener;

/**
 * Implements the host and listener interfaces of the picker adapters and the text dialog, so those
 * objects call back into this activity once their host or listener field is set to this. All
 * sticker state lives in the public fields below and is shared by every handler.
 */
public class Neon_Functional_Activity extends Activity implements FontAdapter.FontHost, ColorAdapter.ColorHost, TabColorAdapter.TabColorHost, TextInputDialog.TextListener, ShapeAdapter.ShapeHost, LogoAdapter.LogoListener, BackgroundAdapter.BackgroundListener {
    public LinearLayout mainControlLayout, lockLayout, logoSettingsLayout,
            shapesSettingsLayout, textSettingsLayout, editingLayout;
    /**
     * Paths of the asset folder most recently listed, each as folder/name. Adapter click positions
     * index into it, so it has to hold the same listing as the adapter currently in mainRecycler.
     */
    public ArrayList<String> assf;
    // Entries share their index with the sticker views in stickerFrame.
    public ArrayList<StickerInfo> stickers;
    /**
     * Passed into each new StickerInfo and not reassigned anywhere in this class.
     */
    public boolean canEdit = true;
    /**
     * Holds the lock state of the sticker last matched by selectStickerByTag and is also passed
     * into each new StickerInfo.
     */
    public boolean isLocked = false;
    /**
     * Child of stickerFrame last matched by tag. Delete does nothing while it is null, and the
     * shadow and radius sliders act on it directly without searching by tag.
     */
    public View selectedView = null;
    /**
     * Pre-incremented before each new StickerInfo, so ids start at 1, and a delete does not lower
     * it, so ids are not reused.
     */
    public int stickerCounter;
    /**
     * StickerInfo last matched by tag in a control handler; the opacity slider checks its lock
     * flag.
     */
    public StickerInfo selectedSticker;
    public FrameLayout stickerFrame;
    public WaitDialog progressDialog;
    public InterstitialAd interstitialAd;
    /**
     * Colour of every shadow layer the X and Y sliders apply.
     */
    public int shadowColor = Color.parseColor("#e53935");
    /**
     * Shared by all stickers: with X set to 4 on sticker A and then Y set to 3 on sticker B, B
     * gets a shadow offset of (4, 3).
     */
    public float shadowDx;
    public float shadowDy;
    public RecyclerView colorTabRecycler, colorRecycler;

    public RecyclerView fontsRecycler;
    /**
     * isTextMode decides whether flip and the radius slider act on the realtext child or the image
     * child, and it is stored in each new StickerInfo.
     */
    public boolean isTextMode = false, isColorMode = false;
    public ImageView arrowUpButton, arrowDownButton, arrowForwardButton, arrowBackButton;
    public Slider rotationSlider, opacitySlider, shadowRadiusSlider, shadowXSlider, shadowYSlider;
    /**
     * Tag of the sticker the controls act on. It is set when a sticker is added and by each
     * show...Controls method.
     */
    public String selectedTag;
    public LinearLayout imageContainer;
    public ImageView unlockButton, replaceButton, deleteButton;
    public RecyclerView mainRecycler;
    public View logoControlLayout;
    public FrameLayout adContainer;
    public AdView bannerAdView;
    public LinearLayout tabLayout2;
    public LinearLayout tabLayout;
    public CardView mainCard;
    /**
     * Holds the last render made by saveImage; it is kept after the file is written.
     */
    public Bitmap savedBitmap;
    public ImageView previewImage;
    /**
     * Index into the "backgroud" listing used for the starting background, read from the "pos"
     * extra.
     */
    public int initialPosition;
    public View placeholderView;

    /**
     * Switches to the shape picker. The adapter gets its listing from a second listAssetFiles
     * call, so assf and the adapter's list hold the same paths but are separate lists. No layout
     * manager is set here, so mainRecycler keeps whichever one it had.
     */
    public void Shapes(View view) {
        isTextMode = false;
        logoControlLayout.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);
        editingLayout.setVisibility(View.GONE);
        logoSettingsLayout.setVisibility(View.GONE);
        shapesSettingsLayout.setVisibility(View.VISIBLE);
        mainRecycler.setVisibility(View.VISIBLE);
        assf.clear();
        assf = listAssetFiles(this, "shaps");
        ShapeAdapter shapeAdapter = new ShapeAdapter(this, listAssetFiles(this, "shaps"));
        shapeAdapter.host = this;
        mainRecycler.setAdapter(shapeAdapter);
    }

    /**
     * Shows the text panel with the colour tabs and colour grid, hides the font grid, then opens
     * the text input dialog. With listener set to this, the entered text comes back through the
     * TextListener callback. The transparent window background leaves only the dialog's own layout
     * visible.
     */
    public void Text(View view) {
        isTextMode = true;
        tabLayout.setVisibility(View.GONE);
        textSettingsLayout.setVisibility(View.VISIBLE);
        editingLayout.setVisibility(View.VISIBLE);
        colorRecycler.setVisibility(View.VISIBLE);
        colorTabRecycler.setVisibility(View.VISIBLE);
        fontsRecycler.setVisibility(View.GONE);
        logoControlLayout.setVisibility(View.GONE);
        mainRecycler.setVisibility(View.GONE);
        shadowRadiusSlider.setVisibility(View.GONE);
        TextInputDialog textDialog = new TextInputDialog(this);
        textDialog.listener = this;
        textDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        textDialog.show();
    }

    /**
     * Logo grid adapter, rebuilt by logo(), by a delete and in onCreate.
     */
    public LogoAdapter imageAdapter;

    /**
     * Switches to the logo picker: it lists "neonlogo" into assf and shows it in a 3-column grid
     * where each click adds a new image sticker.
     */
    public void logo(View view) {
        isTextMode = false;
        logoControlLayout.setVisibility(View.GONE);
        mainRecycler.setVisibility(View.VISIBLE);

        tabLayout.setVisibility(View.GONE);
        logoControlLayout.setVisibility(View.GONE);
        editingLayout.setVisibility(View.GONE);
        logoSettingsLayout.setVisibility(View.VISIBLE);
        shapesSettingsLayout.setVisibility(View.GONE);
        assf.clear();
        assf = listAssetFiles(this, "neonlogo");
        imageAdapter = new LogoAdapter(this, assf);
        int gridSpanCount = 3;
        mainRecycler.setLayoutManager(new GridLayoutManager(this, gridSpanCount));
        // The lambda reads assf at click time, so assf must still hold this "neonlogo" listing
        // when a cell is tapped.
        imageAdapter.listener = pos -> {
            // loadBitmapFromAssets returns null when the asset cannot be read; the ImageView then
            // shows nothing.
            Bitmap img = loadBitmapFromAssets(Neon_Functional_Activity.this, assf.get(pos));

            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null parent drops the layout_ attributes of the XML root, so the
            // WRAP_CONTENT params set below decide the size.
            View ne = inflater.inflate(R.layout.image_sticker_view, null, false);
            ImageView imgview = ne.findViewById(R.id.image);
            imgview.setImageBitmap(img);
            // The tag is the nanosecond clock as text, so each sticker gets its own.
            selectedTag = "" + System.nanoTime();
            ne.setTag(selectedTag);
            // The touch listener receives the same tag string that identifies this sticker in
            // stickerFrame.
            ne.setOnTouchListener(new StickerTouchListener(Neon_Functional_Activity.this, ne.getTag().toString()));
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );

            // Only a sticker added to an empty frame is centred. Later ones keep FrameLayout's
            // default top-start gravity until moved.
            if (stickerFrame.getChildCount() == 0) {
                params.gravity = Gravity.CENTER;
            }

            ne.setLayoutParams(params);
            stickerFrame.addView(ne);
            // Appended right after addView so that the index in stickers equals the child index in
            // stickerFrame.
            StickerInfo sticker = new StickerInfo(++stickerCounter, canEdit, isLocked, 0, isTextMode);

            stickers.add(sticker);
            // Gives the new sticker the selection border and clears it on every other child.
            highlightSticker(selectedTag);

        };
        mainRecycler.setAdapter(imageAdapter);
    }

    public void Gallery(View view) {
    }

    /**
     * Opens the secondary tab row and lists "backgroud" into assf. Clicks reach onBackgroundClick,
     * which replaces the editor background.
     */
    public void background(View view) {
        tabLayout.setVisibility(View.GONE);
        tabLayout2.setVisibility(View.VISIBLE);
        logoControlLayout.setVisibility(View.GONE);
        mainRecycler.setVisibility(View.VISIBLE);
        editingLayout.setVisibility(View.GONE);

        assf.clear();
        assf = listAssetFiles(this, "backgroud");
        BackgroundAdapter adapter = new BackgroundAdapter(this, assf);
        adapter.listener = this;
        mainRecycler.setAdapter(adapter);

    }

    /**
     * Same listing and adapter as background(), but it leaves both tab rows as they are.
     */
    public void template(View view) {
        logoControlLayout.setVisibility(View.GONE);
        mainRecycler.setVisibility(View.VISIBLE);
        editingLayout.setVisibility(View.GONE);

        assf.clear();
        assf = listAssetFiles(this, "backgroud");
        BackgroundAdapter adapter = new BackgroundAdapter(this, assf);
        adapter.listener = this;
        mainRecycler.setAdapter(adapter);
    }

    /**
     * First removes each sticker's selection border so that no border appears in the rendered
     * image. It throws IOException only on the direct path; the ad path handles the error inside
     * its callback.
     */
    public void Save(View view) throws IOException {
        for (int i = 0; i < stickerFrame.getChildCount(); i++) {
            stickerFrame.getChildAt(i).findViewById(R.id.ll_view1).setBackground(null);
        }
        if (interstitialAd != null) {
            progressDialog = new WaitDialog(this);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            progressDialog.show();
            // The ad is shown 1500 ms later through a Handler on the current thread, so the
            // callback registered in the next statement is in place before show runs.
            new Handler().postDelayed(() -> interstitialAd.show(Neon_Functional_Activity.this), 1500);
            // Only the dismiss callback saves the image; the failure one dismisses the dialog and then
            // does what dismissal does. The shown callback just dismisses the dialog.
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Clearing the field makes the next Save write directly. This class loads an
                    // interstitial only in onCreate.
                    interstitialAd = null;
                    try {
                        saveImage();
                    } catch (IOException e) {
                        // The callback signature cannot throw IOException, so a write failure is
                        // printed and the sharing screen is not opened.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdClicked() {

                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError element) {
                    progressDialog.dismiss();
                    onAdDismissedFullScreenContent();
                }

                @Override
                public void onAdImpression() {
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    progressDialog.dismiss();
                }
            });
        } else {
            // With no loaded ad, the image is written at once and any IOException reaches the
            // caller.
            saveImage();
        }
    }

    /**
     * Opens the sticker control panel and hides the pickers, colour grids and font grid.
     */
    public void Setting(View view) {
        mainRecycler.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);
        colorTabRecycler.setVisibility(View.GONE);
        colorRecycler.setVisibility(View.GONE);
        fontsRecycler.setVisibility(View.GONE);
        editingLayout.setVisibility(View.VISIBLE);
        shapesSettingsLayout.setVisibility(View.GONE);
        logoSettingsLayout.setVisibility(View.GONE);
        logoControlLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Does the same steps as the lambda in logo(). It serves as the logo grid listener after a
     * delete rebuilds that grid.
     */
    @Override
    public void onLogoClick(int pos) {

        Bitmap img = loadBitmapFromAssets(Neon_Functional_Activity.this, assf.get(pos));

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View ne = inflater.inflate(R.layout.image_sticker_view, null, false);
        ImageView imgview = ne.findViewById(R.id.image);
        imgview.setImageBitmap(img);
        selectedTag = "" + System.nanoTime();
        ne.setTag(selectedTag);
        ne.setOnTouchListener(new StickerTouchListener(Neon_Functional_Activity.this, ne.getTag().toString()));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );

        if (stickerFrame.getChildCount() == 0) {
            params.gravity = Gravity.CENTER;
        }

        ne.setLayoutParams(params);
        stickerFrame.addView(ne);
        StickerInfo sticker = new StickerInfo(++stickerCounter, canEdit, isLocked, 0, isTextMode);

        stickers.add(sticker);
        highlightSticker(selectedTag);
    }

    /**
     * Replaces only imageContainer's background with the asset at pos in assf; the sticker views
     * and their StickerInfo entries are not touched.
     */
    @Override
    public void onBackgroundClick(int pos) {

        String imagePath = assf.get(pos);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(loadBitmapFromAssets(Neon_Functional_Activity.this, imagePath));
        imageContainer.setBackground(bitmapDrawable);
    }

    /**
     * Returns from the secondary tab row to the main tab row.
     */
    public void back(View view) {
        tabLayout.setVisibility(View.VISIBLE);
        tabLayout2.setVisibility(View.GONE);
    }

    /**
     * Shows the colour tabs and colour grid in the editing panel and hides the pickers.
     */
    public void color(View view) {
        isColorMode = true;
        shadowRadiusSlider.setVisibility(View.GONE);
        mainRecycler.setVisibility(View.GONE);
        fontsRecycler.setVisibility(View.GONE);
        colorTabRecycler.setVisibility(View.VISIBLE);
        colorRecycler.setVisibility(View.VISIBLE);
        editingLayout.setVisibility(View.VISIBLE);

    }

    /**
     * Shows the font grid in the text panel, hides the colour lists and keeps isTextMode true.
     */
    public void fonts(View view) {
        isTextMode = true;
        tabLayout.setVisibility(View.GONE);
        colorRecycler.setVisibility(View.GONE);
        colorTabRecycler.setVisibility(View.GONE);
        textSettingsLayout.setVisibility(View.VISIBLE);
        editingLayout.setVisibility(View.VISIBLE);
        fontsRecycler.setVisibility(View.VISIBLE);
        logoControlLayout.setVisibility(View.GONE);
        mainRecycler.setVisibility(View.GONE);
        shadowRadiusSlider.setVisibility(View.GONE);
        logoControlLayout.setVisibility(View.GONE);
    }

    /**
     * Returns the lock state of the sticker whose tag matches. If no child matches, it returns
     * whatever isLocked held before. Unlike highlightSticker, it leaves other children's borders
     * as they were: with tags "a" and "b", selecting a locked "b" returns true, clears b's border
     * and leaves a's alone.
     */
    public boolean selectStickerByTag(String tag) {
        for (int i = 0; i < stickerFrame.getChildCount(); i++) {
            View child = stickerFrame.getChildAt(i);
            // Every child needs a non-null tag, since getTag() is dereferenced; each sticker added
            // in this class is given one.
            if (child.getTag().equals(tag)) {
                StickerInfo s = stickers.get(i);
                selectedView = stickerFrame.getChildAt(i);
                isLocked = s.locked;
                if (isLocked) {
                    stickerFrame.getChildAt(i).findViewById(R.id.ll_view1).setBackground(null);
                } else {
                    stickerFrame.getChildAt(i).findViewById(R.id.ll_view1).setBackgroundResource(R.drawable.border_text);
                }
            }
        }
        return isLocked;
    }

    /**
     * Exactly the child whose tag matches gets the border drawable on its ll_view1; each other
     * child has its background cleared.
     */
    public final void highlightSticker(String tag) {
        for (int i = 0; i < stickerFrame.getChildCount(); i++) {
            View child = stickerFrame.getChildAt(i);
            if (child.getTag().equals(tag)) {
                stickerFrame.getChildAt(i).findViewById(R.id.ll_view1).setBackgroundResource(R.drawable.border_text);
            } else {
                stickerFrame.getChildAt(i).findViewById(R.id.ll_view1).setBackground(null);
            }

        }
    }


    /**
     * Selects the tagged sticker for image editing. It clears both mode flags, shows the shapes
     * settings and the control panel, and hides every picker, colour list and font grid.
     */
    public void showImageControls(String tag) {
        isColorMode = false;
        isTextMode = false;
        selectedTag = tag;
        logoSettingsLayout.setVisibility(View.GONE);
        tabLayout2.setVisibility(View.GONE);
        shapesSettingsLayout.setVisibility(View.VISIBLE);
        editingLayout.setVisibility(View.VISIBLE);
        logoControlLayout.setVisibility(View.VISIBLE);
        textSettingsLayout.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);
        mainRecycler.setVisibility(View.GONE);
        colorRecycler.setVisibility(View.GONE);
        colorTabRecycler.setVisibility(View.GONE);
        shadowRadiusSlider.setVisibility(View.GONE);
        fontsRecycler.setVisibility(View.GONE);

        for (int i = 0; i < stickerFrame.getChildCount(); i++) {
            View child = stickerFrame.getChildAt(i);
            if (child.getTag().equals(tag)) {
                // Snapshot of the sticker for the preview; the sticker must already be laid out,
                // since a zero width or height makes createBitmap throw.
                previewImage.setImageBitmap(captureViewBitmap(stickerFrame.getChildAt(i)));
                StickerInfo s = stickers.get(i);
                selectedView = stickerFrame.getChildAt(i);
                // A locked sticker shows the lock panel in place of the movement controls and
                // loses its border.
                if (s.locked) {
                    mainControlLayout.setVisibility(View.GONE);
                    lockLayout.setVisibility(View.VISIBLE);
                    unlockButton.setImageResource(R.drawable.lock_logo);
                    stickerFrame.getChildAt(i).findViewById(R.id.ll_view1).setBackground(null);
                } else {
                    lockLayout.setVisibility(View.GONE);
                    mainControlLayout.setVisibility(View.VISIBLE);
                    unlockButton.setImageResource(R.drawable.unlock_logo);
                    stickerFrame.getChildAt(i).findViewById(R.id.ll_view1).setBackgroundResource(R.drawable.border_text);
                }
                // Moves the slider to this sticker's stored angle so that it does not show the
                // previous sticker's value.
                rotationSlider.setValue(s.rotation);
            } else {
                stickerFrame.getChildAt(i).findViewById(R.id.ll_view1).setBackground(null);
            }
        }

    }

    /**
     * Same selection loop as showImageControls, but it shows logoSettingsLayout and hides the
     * shapes settings.
     */
    public void showShapeControls(String tag) {
        isColorMode = false;
        isTextMode = false;
        selectedTag = tag;
        logoSettingsLayout.setVisibility(View.VISIBLE);
        editingLayout.setVisibility(View.VISIBLE);
        logoControlLayout.setVisibility(View.VISIBLE);
        shapesSettingsLayout.setVisibility(View.GONE);
        textSettingsLayout.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);
        mainRecycler.setVisibility(View.GONE);
        colorRecycler.setVisibility(View.GONE);
        colorTabRecycler.setVisibility(View.GONE);
        shadowRadiusSlider.setVisibility(View.GONE);
        fontsRecycler.setVisibility(View.GONE);

        for (int i = 0; i < stickerFrame.getChildCount(); i++) {
            View child = stickerFrame.getChildAt(i);
            if (child.getTag().equals(tag)) {
                previewImage.setImageBitmap(captureViewBitmap(stickerFrame.getChildAt(i)));
                StickerInfo s = stickers.get(i);
                selectedView = stickerFrame.getChildAt(i);
                if (s.locked) {
                    unlockButton.setImageResource(R.drawable.lock_logo);
                    mainControlLayout.setVisibility(View.GONE);
                    lockLayout.setVisibility(View.VISIBLE);
                    stickerFrame.getChildAt(i).findViewById(R.id.ll_view1).setBackground(null);
                } else {
                    mainControlLayout.setVisibility(View.VISIBLE);
                    lockLayout.setVisibility(View.GONE);
                    unlockButton.setImageResource(R.drawable.unlock_logo);
                    stickerFrame.getChildAt(i).findViewById(R.id.ll_view1).setBackgroundResource(R.drawable.border_text);
                }
                rotationSlider.setValue(s.rotation);
            } else {
                stickerFrame.getChildAt(i).findViewById(R.id.ll_view1).setBackground(null);
            }
        }
    }

    /**
     * Selects the tagged sticker for text editing. isTextMode becomes true, so flip and the radius
     * slider then act on its realtext child; the text settings panel is shown and both tab rows
     * are hidden.
     */
    public void showTextControls(String tag) {
        isColorMode = false;
        isTextMode = true;
        selectedTag = tag;
        shadowRadiusSlider.setVisibility(View.GONE);
        fontsRecycler.setVisibility(View.GONE);
        logoControlLayout.setVisibility(View.VISIBLE);
        shapesSettingsLayout.setVisibility(View.GONE);
        logoSettingsLayout.setVisibility(View.GONE);
        colorRecycler.setVisibility(View.GONE);
        colorTabRecycler.setVisibility(View.GONE);
        mainRecycler.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);

        tabLayout2.setVisibility(View.GONE);
        shapesSettingsLayout.setVisibility(View.GONE);
        textSettingsLayout.setVisibility(View.VISIBLE);

        for (int i = 0; i < stickerFrame.getChildCount(); i++) {
            View child = stickerFrame.getChildAt(i);
            if (child.getTag().equals(tag)) {
                selectedView = stickerFrame.getChildAt(i);
                previewImage.setImageBitmap(captureViewBitmap(stickerFrame.getChildAt(i)));
                StickerInfo s = stickers.get(i);
                if (s.locked) {
                    lockLayout.setVisibility(View.VISIBLE);
                    mainControlLayout.setVisibility(View.GONE);
                    unlockButton.setImageResource(R.drawable.lock_logo);
                    stickerFrame.getChildAt(i).findViewById(R.id.ll_view1).setBackground(null);
                } else {
                    lockLayout.setVisibility(View.GONE);
                    mainControlLayout.setVisibility(View.VISIBLE);
                    unlockButton.setImageResource(R.drawable.unlock_logo);
                    stickerFrame.getChildAt(i).findViewById(R.id.ll_view1).setBackgroundResource(R.drawable.border_text);
                }
                rotationSlider.setValue(s.rotation);
            } else {
                stickerFrame.getChildAt(i).findViewById(R.id.ll_view1).setBackground(null);
            }
        }

    }

    public void selectedViewBackground(View view) {
    }

    public void showSelectedRecycle(View view) {
    }

    /**
     * Shows the colour lists together with the shapes settings panel and hides the sticker control
     * panel.
     */
    public void shape_clor(View view) {
        logoControlLayout.setVisibility(View.GONE);
        shapesSettingsLayout.setVisibility(View.VISIBLE);
        logoSettingsLayout.setVisibility(View.GONE);
        shadowRadiusSlider.setVisibility(View.GONE);
        mainRecycler.setVisibility(View.GONE);
        fontsRecycler.setVisibility(View.GONE);
        colorTabRecycler.setVisibility(View.VISIBLE);
        colorRecycler.setVisibility(View.VISIBLE);
        editingLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the editing panel and colour lists and shows the shapes settings with the sticker
     * control panel.
     */
    public void shapes_Setting(View view) {
        mainRecycler.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);
        colorTabRecycler.setVisibility(View.GONE);
        colorRecycler.setVisibility(View.GONE);
        editingLayout.setVisibility(View.GONE);
        shapesSettingsLayout.setVisibility(View.VISIBLE);
        logoSettingsLayout.setVisibility(View.GONE);
        logoControlLayout.setVisibility(View.VISIBLE);
    }


    /**
     * Shows the colour lists together with the logo settings panel and hides the sticker control
     * panel.
     */
    public void logo_clor(View view) {
        logoControlLayout.setVisibility(View.GONE);
        logoSettingsLayout.setVisibility(View.VISIBLE);
        shapesSettingsLayout.setVisibility(View.GONE);
        shadowRadiusSlider.setVisibility(View.GONE);
        mainRecycler.setVisibility(View.GONE);
        fontsRecycler.setVisibility(View.GONE);
        colorTabRecycler.setVisibility(View.VISIBLE);
        colorRecycler.setVisibility(View.VISIBLE);
        editingLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the colour lists in text mode, with the pickers, font grid and control panel hidden.
     */
    public void text_color(View view) {
        isTextMode = true;
        shadowRadiusSlider.setVisibility(View.GONE);
        mainRecycler.setVisibility(View.GONE);
        fontsRecycler.setVisibility(View.GONE);
        colorTabRecycler.setVisibility(View.VISIBLE);
        colorRecycler.setVisibility(View.VISIBLE);
        editingLayout.setVisibility(View.VISIBLE);
        logoControlLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the radius slider inside the editing panel and hides the picker and font grid.
     */
    public void setting(View view) {
        mainRecycler.setVisibility(View.GONE);
        editingLayout.setVisibility(View.VISIBLE);
        shadowRadiusSlider.setVisibility(View.VISIBLE);
        fontsRecycler.setVisibility(View.GONE);
    }

    /**
     * Closes every settings and control panel and returns to the main tabs and the picker grid.
     */
    public void stting_back(View view) {
        textSettingsLayout.setVisibility(View.GONE);
        tabLayout.setVisibility(View.VISIBLE);
        logoControlLayout.setVisibility(View.GONE);
        editingLayout.setVisibility(View.GONE);
        shapesSettingsLayout.setVisibility(View.GONE);
        logoSettingsLayout.setVisibility(View.GONE);
        mainRecycler.setVisibility(View.VISIBLE);

    }

    /**
     * Hides the editing panel and colour lists and shows the logo settings with the sticker
     * control panel.
     */
    public void logo_control(View view) {
        mainRecycler.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);
        colorTabRecycler.setVisibility(View.GONE);
        colorRecycler.setVisibility(View.GONE);
        editingLayout.setVisibility(View.GONE);
        shapesSettingsLayout.setVisibility(View.GONE);
        logoSettingsLayout.setVisibility(View.VISIBLE);
        logoControlLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Fallback for the "pos" extra, so the first background in the listing is used.
     */
    public static final int DEFAULT_INDEX = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature has to be requested before setContentView; Android throws if it is
        // requested after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_neon_functional);

        // Created before any handler can run, because every add, select and delete indexes into
        // it.
        stickers = new ArrayList<>();
        initialPosition = getIntent().getIntExtra("pos", DEFAULT_INDEX);

        replaceButton = findViewById(R.id.replace);
        deleteButton = findViewById(R.id.deletelogo);
        lockLayout = findViewById(R.id.lockly);
        mainControlLayout = findViewById(R.id.mainlogocontrolly);
        unlockButton = findViewById(R.id.unlocklogo);

        arrowUpButton = findViewById(R.id.arrowup);
        arrowDownButton = findViewById(R.id.arrowDown);
        arrowBackButton = findViewById(R.id.arrowBackWord);
        arrowForwardButton = findViewById(R.id.arrowForword);

        rotationSlider = findViewById(R.id.rotatlogo);
        opacitySlider = findViewById(R.id.opecity);

        logoControlLayout = findViewById(R.id.logo_control_ly);
        previewImage = findViewById(R.id.view);
        tabLayout = findViewById(R.id.tab);
        colorRecycler = findViewById(R.id.color_main);
        colorTabRecycler = findViewById(R.id.color_tab);

        fontsRecycler = findViewById(R.id.fonts_main);
        logoSettingsLayout = findViewById(R.id.logo_settingly);
        shapesSettingsLayout = findViewById(R.id.shapes_settingly);
        textSettingsLayout = findViewById(R.id.textsettingly);
        editingLayout = findViewById(R.id.texteditingly);
        stickerFrame = findViewById(R.id.textstickerFrame);

        tabLayout2 = findViewById(R.id.tab2);
        mainRecycler = findViewById(R.id.main_recyle);
        assf = new ArrayList<>();
        imageContainer = findViewById(R.id.mainImage);
        mainCard = findViewById(R.id.maincard);

        shadowXSlider = findViewById(R.id.shadowx);
        shadowYSlider = findViewById(R.id.shadowy);
        shadowRadiusSlider = findViewById(R.id.shadowradious);
        // The colour grid uses three columns and starts on the EditorData.tab0Colors palette; the
        // colour tab list scrolls horizontally.
        colorRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        ColorAdapter colorAdapter = new ColorAdapter(this, EditorData.tab0Colors);
        colorAdapter.host = this;
        colorRecycler.setAdapter(colorAdapter);

        colorTabRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        fontsRecycler.setLayoutManager(new GridLayoutManager(this, 3));

        TabColorAdapter tabColorAdapter = new TabColorAdapter(this);
        tabColorAdapter.host = this;
        colorTabRecycler.setAdapter(tabColorAdapter);

        FontAdapter fontAdapter = new FontAdapter(this);
        fontAdapter.host = this;
        fontsRecycler.setAdapter(fontAdapter);
        // Starts the ads library; the completion callback does nothing, and the loads below do not
        // wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }


        });

        AdRequest adRequest = new AdRequest(new AdRequest.Builder());

        // Until onAdLoaded stores a value, interstitialAd stays null and Save writes the image
        // directly.
        InterstitialAd.load(this, this.getString(R.string.intestial_ad_save),

                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                    }

                    // The loaded ad arrives as Object and is cast before it is stored in the
                    // field.
                    @Override
                    public void onAdLoaded(Object interstitialAd) {
                        Neon_Functional_Activity.this.interstitialAd = (InterstitialAd) interstitialAd;
                    }
                });
        adContainer = findViewById(R.id.ad_view_container);
        // Posting defers the work until adContainer has been laid out, so getWidth returns its
        // measured width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                bannerAdView = new AdView(Neon_Functional_Activity.this);
                bannerAdView.setAdUnitId(getString(R.string.banner_ad2));
                adContainer.removeAllViews();
                adContainer.addView(bannerAdView);

                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);

                float density = outMetrics.density;
                float adWidthPixels = adContainer.getWidth();

                // When the container has not been measured, the full screen width is used instead.
                if (adWidthPixels == 0) {
                    adWidthPixels = outMetrics.widthPixels;
                }
                // Converts pixels to dp: 1080 px at density 2.75 gives 392.7, truncated to 392 dp
                // for the adaptive banner size.
                int adWidth = (int) (adWidthPixels / density);
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(Neon_Functional_Activity.this, adWidth);
                bannerAdView.setAdSize(adSize);
                AdRequest bannerRequest = new AdRequest(new AdRequest.Builder());
                bannerAdView.loadAd(bannerRequest);
            }

        });
        // Flips the selected sticker horizontally by mirroring its X scale. isFlipped is read from
        // the selected sticker's own scale before each toggle.
        replaceButton.setOnClickListener(view -> {
            // Children other than the selected one lose their border; the selected one keeps
            // whatever border it has.
            for (int i = 0; i < stickerFrame.getChildCount(); i++) {
                View child = stickerFrame.getChildAt(i);
                if (child.getTag().equals(selectedTag)) {
                    selectedView = stickerFrame.getChildAt(i);
                    // The sign of the scale is read from the view about to be flipped, and
                    // isTextMode picks realtext or image.
                    isFlipped = selectedView.findViewById(isTextMode ? R.id.realtext : R.id.image).getScaleX() < 0;
                    if (isFlipped) {
                        isFlipped = false;
                        if (isTextMode) {
                            selectedView.findViewById(R.id.realtext).setScaleX(1.0f);
                        } else {
                            selectedView.findViewById(R.id.image).setScaleX(1.0f);
                        }
                    } else {
                        if (isTextMode) {
                            selectedView.findViewById(R.id.realtext).setScaleX(-1.0f);
                        } else {
                            selectedView.findViewById(R.id.image).setScaleX(-1.0f);
                        }
                        isFlipped = true;
                    }
                } else {
                    stickerFrame.getChildAt(i).findViewById(R.id.ll_view1).setBackground(null);
                }
            }
        });

        // Deletes the selected sticker unless it is locked, then returns to the logo picker.
        deleteButton.setOnClickListener(view -> {
            try {
                // Nothing happens until some sticker has been selected at least once.
                if (selectedView != null) {
                    for (int i = 0; i < stickerFrame.getChildCount(); i++) {
                        View child = stickerFrame.getChildAt(i);
                        if (child.getTag().equals(selectedTag)) {
                            selectedView = stickerFrame.getChildAt(i);
                            selectedSticker = stickers.get(i);
                            stickerFrame.getChildAt(i).findViewById(R.id.ll_view1).setBackgroundResource(R.drawable.border_text);
                        } else {
                            stickerFrame.getChildAt(i).findViewById(R.id.ll_view1).setBackground(null);
                        }
                    }
                    // A locked sticker is kept and only a toast is shown.
                    if (selectedSticker.locked) {
                        Toast.makeText(this, "Unlock Logo First", Toast.LENGTH_SHORT).show();
                    } else {
                        // The index comes from the view itself, so the StickerInfo at the same
                        // index is removed and both lists stay aligned. If the view is not in the
                        // frame, the index is -1 and stickers is left unchanged.
                        int removedIndex = stickerFrame.indexOfChild(selectedView);
                        stickerFrame.removeView(selectedView);
                        if (removedIndex >= 0) {
                            stickers.remove(removedIndex);
                        }
                        logoControlLayout.setVisibility(View.GONE);
                        tabLayout.setVisibility(View.VISIBLE);
                        tabLayout2.setVisibility(View.GONE);
                        logoSettingsLayout.setVisibility(View.GONE);
                        shapesSettingsLayout.setVisibility(View.GONE);
                        textSettingsLayout.setVisibility(View.GONE);
                        mainRecycler.setVisibility(View.VISIBLE);

                        assf.clear();
                        assf = listAssetFiles(this, "neonlogo");
                        imageAdapter = new LogoAdapter(this, assf);
                        mainRecycler.setLayoutManager(new GridLayoutManager(this, 3));
                        // With the listener set to this, clicks in the rebuilt grid go to
                        // onLogoClick.
                        imageAdapter.listener = this;
                        mainRecycler.setAdapter(imageAdapter);
                    }

                }

            } catch (Exception e) {
                // Any exception in the handler is printed, and the delete stops wherever it was.
                e.printStackTrace();
            }

        });

        // Clicking the lock panel sets locked to false on the matching sticker, brings back the
        // movement controls and redraws its border.
        lockLayout.setOnClickListener(view -> {
            for (int i = 0; i < stickerFrame.getChildCount(); i++) {
                View child = stickerFrame.getChildAt(i);
                if (child.getTag().equals(selectedTag)) {
                    selectedSticker = stickers.get(i);
                    unlockButton.setImageResource(R.drawable.unlock_logo);
                    mainControlLayout.setVisibility(View.VISIBLE);
                    lockLayout.setVisibility(View.GONE);
                    selectedSticker.locked = false;
                    stickerFrame.getChildAt(i).findViewById(R.id.ll_view1).setBackgroundResource(R.drawable.border_text);
                }
            }
        });

        // Clicking this button sets locked to true on the matching sticker, swaps to the lock
        // panel and hides its border.
        unlockButton.setOnClickListener(view -> {
            for (int i = 0; i < stickerFrame.getChildCount(); i++) {
                View child = stickerFrame.getChildAt(i);
                if (child.getTag().equals(selectedTag)) {
                    selectedSticker = stickers.get(i);
                    unlockButton.setImageResource(R.drawable.lock_logo);
                    lockLayout.setVisibility(View.VISIBLE);
                    mainControlLayout.setVisibility(View.GONE);
                    selectedSticker.locked = true;
                    stickerFrame.getChildAt(i).findViewById(R.id.ll_view1).setBackground(null);
                }
            }
        });

        // Each tap moves the selected sticker 2 px down. A locked sticker only gets a toast but
        // still receives the border.
        arrowDownButton.setOnClickListener(view -> {
            for (int i = 0; i < stickerFrame.getChildCount(); i++) {
                View child = stickerFrame.getChildAt(i);
                if (child.getTag().equals(selectedTag)) {
                    selectedView = stickerFrame.getChildAt(i);
                    selectedSticker = stickers.get(i);
                    stickerFrame.getChildAt(i).findViewById(R.id.ll_view1).setBackgroundResource(R.drawable.border_text);
                    if (selectedSticker.locked) {
                        Toast.makeText(this, "Unlock Logo First", Toast.LENGTH_SHORT).show();
                    } else {
                        selectedView.setY(selectedView.getY() + 2);
                    }
                } else {
                    stickerFrame.getChildAt(i).findViewById(R.id.ll_view1).setBackground(null);
                }
            }
        });

        // Screen Y grows downward, so moving up subtracts: a Y of 100 becomes 98.
        arrowUpButton.setOnClickListener(view -> {
            for (int i = 0; i < stickerFrame.getChildCount(); i++) {
                View child = stickerFrame.getChildAt(i);
                if (child.getTag().equals(selectedTag)) {
                    selectedView = stickerFrame.getChildAt(i);
                    selectedSticker = stickers.get(i);
                    stickerFrame.getChildAt(i).findViewById(R.id.ll_view1).setBackgroundResource(R.drawable.border_text);
                    if (selectedSticker.locked) {
                        Toast.makeText(this, "Unlock Logo First", Toast.LENGTH_SHORT).show();
                    } else {
                        selectedView.setY(selectedView.getY() - 2);
                    }
                } else {
                    stickerFrame.getChildAt(i).findViewById(R.id.ll_view1).setBackground(null);
                }
            }
        });

        // Each tap moves the selected sticker 2 px right, unless it is locked.
        arrowForwardButton.setOnClickListener(view -> {
            for (int i = 0; i < stickerFrame.getChildCount(); i++) {
                View child = stickerFrame.getChildAt(i);
                if (child.getTag().equals(selectedTag)) {
                    selectedView = stickerFrame.getChildAt(i);
                    selectedSticker = stickers.get(i);
                    stickerFrame.getChildAt(i).findViewById(R.id.ll_view1).setBackgroundResource(R.drawable.border_text);
                    if (selectedSticker.locked) {
                        Toast.makeText(this, "Unlock Logo First", Toast.LENGTH_SHORT).show();
                    } else {
                        selectedView.setX(selectedView.getX() + 2);
                    }
                } else {
                    stickerFrame.getChildAt(i).findViewById(R.id.ll_view1).setBackground(null);
                }
            }
        });

        // Each tap moves the selected sticker 2 px left, unless it is locked.
        arrowBackButton.setOnClickListener(view -> {
            for (int i = 0; i < stickerFrame.getChildCount(); i++) {
                View child = stickerFrame.getChildAt(i);
                if (child.getTag().equals(selectedTag)) {
                    selectedView = stickerFrame.getChildAt(i);
                    selectedSticker = stickers.get(i);
                    stickerFrame.getChildAt(i).findViewById(R.id.ll_view1).setBackgroundResource(R.drawable.border_text);
                    if (selectedSticker.locked) {
                        Toast.makeText(this, "Unlock Logo First", Toast.LENGTH_SHORT).show();
                    } else {
                        selectedView.setX(selectedView.getX() - 2);
                    }
                } else {
                    stickerFrame.getChildAt(i).findViewById(R.id.ll_view1).setBackground(null);
                }
            }
        });
        // The first loop only caches the matching sticker. The second loop stores the angle as a
        // whole number (45.7 becomes 45) even when the sticker is locked, but rotates the view
        // only when it is unlocked.
        rotationSlider.addOnChangeListener(new Slider.OnChangeListener() {
            @Override
            public void onValueChange(Slider slider, float value, boolean fromUser) {
                for (int i = 0; i < stickerFrame.getChildCount(); i++) {
                    View child = stickerFrame.getChildAt(i);
                    if (child.getTag().equals(selectedTag)) {
                        selectedSticker = stickers.get(i);
                        selectedView = stickerFrame.getChildAt(i);
                    }
                }

                int progress = (int) value;
                for (int i = 0; i < stickerFrame.getChildCount(); i++) {
                    View childView = stickerFrame.getChildAt(i);
                    if (childView.getTag().equals(selectedTag)) {
                        selectedSticker = stickers.get(i);
                        selectedSticker.rotation = progress;
                        selectedView = stickerFrame.getChildAt(i);
                        if (!selectedSticker.locked) {
                            selectedView.setRotation(selectedSticker.rotation);
                        }
                        stickerFrame.getChildAt(i).findViewById(R.id.ll_view1).setBackgroundResource(R.drawable.border_text);
                    } else {
                        stickerFrame.getChildAt(i).findViewById(R.id.ll_view1).setBackground(null);
                    }
                }
            }
        });

        // If the cached sticker is locked, only a toast is shown; otherwise the matching view's
        // alpha is set to the slider value and it gets the border.
        opacitySlider.addOnChangeListener(new Slider.OnChangeListener() {
            @Override
            public void onValueChange(Slider slider, float value, boolean fromUser) {
                for (int i = 0; i < stickerFrame.getChildCount(); i++) {
                    View child = stickerFrame.getChildAt(i);
                    if (child.getTag().equals(selectedTag)) {
                        selectedSticker = stickers.get(i);
                        selectedView = stickerFrame.getChildAt(i);
                    }
                }
                // selectedSticker is the one the loop above matched, or the earlier one if no tag
                // matched.
                if (selectedSticker.locked) {
                    Toast.makeText(Neon_Functional_Activity.this, "Unlock Logo First", Toast.LENGTH_SHORT).show();
                } else {
                    for (int i = 0; i < stickerFrame.getChildCount(); i++) {
                        View childView = stickerFrame.getChildAt(i);
                        if (childView.getTag().equals(selectedTag)) {
                            selectedSticker = stickers.get(i);
                            selectedView = stickerFrame.getChildAt(i);
                            if (!selectedSticker.locked) {
                                selectedView.setAlpha(value);
                            }
                            stickerFrame.getChildAt(i).findViewById(R.id.ll_view1).setBackgroundResource(R.drawable.border_text);
                        } else {
                            stickerFrame.getChildAt(i).findViewById(R.id.ll_view1).setBackground(null);
                        }
                    }
                }
            }
        });

        // Sets the alpha of the selected sticker's realtext or image child to the slider value
        // truncated to a whole number, with no tag lookup.
        shadowRadiusSlider.addOnChangeListener(new Slider.OnChangeListener() {
            @Override
            public void onValueChange(Slider slider, float value, boolean fromUser) {

                if (isTextMode) {
                    if (selectedView != null) {
                        ((TextView) selectedView.findViewById(R.id.realtext)).setAlpha((int) value);
                    }
                } else {
                    if (selectedView != null) {
                        ImageView imageView = selectedView.findViewById(R.id.image);
                        if (imageView != null) {
                            imageView.setAlpha((int) value);
                        }
                    }
                }
            }
        });

        shadowXSlider.addOnChangeListener(new Slider.OnChangeListener() {
            @Override
            public void onValueChange(Slider slider, float value, boolean fromUser) {
                // The blur radius is fixed at 15, and the current Y offset is reused, so X and Y
                // combine into one shadow; selectedView must hold a realtext child.
                shadowDx = value;
                ((TextView) selectedView.findViewById(R.id.realtext)).setShadowLayer(15.0f, shadowDx, shadowDy, shadowColor);
            }
        });

        shadowYSlider.addOnChangeListener(new Slider.OnChangeListener() {
            @Override
            public void onValueChange(Slider slider, float value, boolean fromUser) {
                shadowDy = value;
                ((TextView) selectedView.findViewById(R.id.realtext)).setShadowLayer(15.0f, shadowDx, shadowDy, shadowColor);
            }
        });

        // The "backgroud" listing must be non-empty and contain initialPosition, or get throws
        // IndexOutOfBoundsException before the editor is usable.
        assf = listAssetFiles(this, "backgroud");
        String imagePath = assf.get(initialPosition);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(loadBitmapFromAssets(Neon_Functional_Activity.this, imagePath));
        imageContainer.setBackground(bitmapDrawable);
        mainRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        // assf is then replaced with the "neonlogo" listing so that the logo grid clicks below
        // index the matching list.
        assf = listAssetFiles(this, "neonlogo");
        imageAdapter = new LogoAdapter(this, assf);
        mainRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        // Adds an image sticker in the same way as the handler in logo().
        imageAdapter.listener = pos -> {
            Bitmap img = loadBitmapFromAssets(Neon_Functional_Activity.this, assf.get(pos));
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View ne = inflater.inflate(R.layout.image_sticker_view, null, false);
            ImageView imgview = ne.findViewById(R.id.image);
            imgview.setImageBitmap(img);
            selectedTag = "" + System.nanoTime();
            ne.setTag(selectedTag);
            ne.setOnTouchListener(new StickerTouchListener(this, ne.getTag().toString()));
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );

            if (stickerFrame.getChildCount() == 0) {
                params.gravity = Gravity.CENTER;
            }
            ne.setLayoutParams(params);
            stickerFrame.addView(ne);
            StickerInfo sticker = new StickerInfo(++stickerCounter, canEdit, isLocked, 0, isTextMode);
            stickers.add(sticker);
            highlightSticker(selectedTag);
        };
        mainRecycler.setAdapter(imageAdapter);

    }

    /**
     * Recomputed from the view's X scale before each flip, so it reflects the last sticker
     * flipped.
     */
    public boolean isFlipped = false;

    /**
     * Returns null when the asset cannot be opened (the IOException is swallowed) or cannot be
     * decoded. The try-with-resources closes the stream either way.
     */
    public static Bitmap loadBitmapFromAssets(Context context, String imagePath) {
        final AssetManager assetManager = context.getAssets();
        Bitmap bitmap = null;
        try (final InputStream inputStream = assetManager.open(imagePath)) {
            bitmap = BitmapFactory.decodeStream(inputStream);
        } catch (IOException e) {
        }
        return bitmap;
    }


    /**
     * Draws the view at its current size into an ARGB_8888 bitmap over its own background, or over
     * white when it has none. A zero width or height makes createBitmap throw.
     */
    public static Bitmap captureViewBitmap(View view) {
        final int width = view.getWidth();
        final int height = view.getHeight();
        final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        final Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Returns folder/name paths that loadBitmapFromAssets can open directly. If listing fails, the
     * error is printed and an empty list is returned.
     */
    public static ArrayList<String> listAssetFiles(Context context, String basePath) {
        ArrayList<String> assetFiles = new ArrayList<>();
        try {
            String[] assetList = context.getAssets().list(basePath);
            for (String fileName : assetList) {
                assetFiles.add(basePath + File.separator + fileName);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return assetFiles;
    }

    public void saveImage() throws IOException {
        CardView view = mainCard;
        // On OutOfMemoryError it retries with RGB_565, which uses 2 bytes per pixel instead of 4:
        // a 1000×1000 card needs 2,000,000 bytes instead of 4,000,000, but transparency is lost.
        try {
            savedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            savedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
        }
        Canvas canvas = new Canvas(savedBitmap);
        view.draw(canvas);
        Bitmap bitmap = savedBitmap;
        // The name is milliseconds divided by 100, so 123456789 ms gives "1234567", and two saves
        // within the same 100 ms get the same name.
        String filename = "" + System.currentTimeMillis() / 100;
        OutputStream outputStream;
        Uri imageUri = null;

        // From Android Q on, the image is inserted through MediaStore under DCIM/Neon Logo Maker,
        // with the name and PNG type given as columns.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, filename);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/Neon Logo Maker");
            imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            outputStream = resolver.openOutputStream(imageUri);
        } else {
            // Before Q, the file is written straight into the public DCIM folder; mkdir creates
            // only the last directory level.
            String imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString()
                    + File.separator + "Neon Logo Maker";
            File file = new File(imagesDir);
            if (!file.exists()) {
                file.mkdir();
            }
            File image = new File(imagesDir, filename + ".png");
            outputStream = new FileOutputStream(image);
            // The sharing screen takes the plain path, as the saved list hands it.
            imageUri = Uri.parse(image.getAbsolutePath());
        }

        // The finally block closes the stream even when compress or flush throws. PNG is lossless,
        // so the quality of 100 has no effect.
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
        } finally {
            outputStream.close();
        }
        // On Q and later the extra holds a content URI string; on older versions it holds a file
        // path.
        startActivity(new Intent(this, Neon_Logo_Sharing_Activity.class).putExtra("image", String.valueOf(imageUri)));
    }

    /**
     * The banner exists only after the posted runnable in onCreate has run, so each lifecycle
     * method checks for null before it forwards resume, pause or destroy.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (bannerAdView != null) {
            bannerAdView.resume();
        }

    }

    @Override
    public void onDestroy() {
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
        super.onPause();
    }

}
