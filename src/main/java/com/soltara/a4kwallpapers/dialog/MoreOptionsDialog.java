package com.soltara.a4kwallpapers.dialog;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.soltara.a4kwallpapers.binding.DialogDetailsBinding;
import com.soltara.a4kwallpapers.model.Wallpaper;
import com.soltara.uhd.wallpapers.R;

import java.io.File;
import java.text.DateFormat;
import java.util.Date;

/**
 * Details of a saved wallpaper: title, file name, path, resolution, size and date. The wallpaper's
 * title, path and size travel in the arguments, so the dialog survives being recreated; name,
 * resolution and date are read from the file at that path. The close button dismisses it.
 */
public class MoreOptionsDialog extends DialogFragment {
    /**
     * newInstance writes these keys and onCreateView reads them, so both must use the same
     * constants.
     */
    private static final String ARG_TITLE = "title";
    private static final String ARG_PATH = "path";
    private static final String ARG_SIZE = "size";

    private DialogDetailsBinding binding;

    public static MoreOptionsDialog newInstance(Wallpaper wallpaper) {
        MoreOptionsDialog dialog = new MoreOptionsDialog();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, wallpaper.title);
        // The wallpaper's url field is stored as the path, and onCreateView opens it as a local
        // file.
        args.putString(ARG_PATH, wallpaper.url);
        args.putLong(ARG_SIZE, wallpaper.size);
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_details, container, false);
        Bundle args = requireArguments();
        String path = args.getString(ARG_PATH);
        File file = new File(path);

        // Only the bounds are decoded, to read the image's width and height.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, the call returns null and fills only outWidth and
        // outHeight. If decoding fails, outWidth is -1, and the text then starts with "-1 x".
        BitmapFactory.decodeFile(path, options);

        binding.titleText.setText(args.getString(ARG_TITLE));
        binding.nameText.setText(file.getName());
        binding.pathText.setText(path);
        binding.resolutionText.setText(options.outWidth + " x " + options.outHeight);
        // The size comes from the arguments, not from the file on disk, so it can differ from the
        // file's current length.
        binding.sizeText.setText(Formatter.formatFileSize(requireContext(), args.getLong(ARG_SIZE)));
        // File.lastModified() returns 0 for a missing file, so the date shown is then the epoch in
        // local time.
        binding.dateText.setText(DateFormat.getDateTimeInstance().format(new Date(file.lastModified())));
        binding.closeButton.setOnClickListener(view -> dismiss());
        return binding.getRoot();
    }
}
