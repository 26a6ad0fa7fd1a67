// Stand-in for the GalleryFinal photo picker library, which is not served: it hands picking on
// to the system image picker (ACTION_GET_CONTENT) and returns the picked images as files.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * A window-less step: asks the system picker for images, copies each picked one into the cache
 * folder (callers read files by path) and hands the list to GalleryFinal's callback.
 */
public class PhotoPickActivity extends Activity {
    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, GalleryFinal.functionConfig.mutiSelectMaxSize > 1);
            startActivityForResult(Intent.createChooser(intent, null), PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            GalleryFinal.deliver(null, "cancelled");
            finish();
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        FunctionConfig config = GalleryFinal.functionConfig;
        ArrayList<PhotoInfo> photos = new ArrayList<>();
        // Photos chosen before come first; the empty placeholders callers keep are skipped.
        for (String path : config.selected) {
            if (path != null && !path.isEmpty() && photos.size() < config.mutiSelectMaxSize) {
                photos.add(new PhotoInfo(path));
            }
        }
        try {
            for (Uri uri : uris) {
                if (photos.size() >= config.mutiSelectMaxSize) {
                    break;
                }
                photos.add(new PhotoInfo(copyToCache(uri)));
            }
            GalleryFinal.deliver(photos, null);
        } catch (IOException e) {
            GalleryFinal.deliver(null, e.getMessage());
        }
        finish();
    }

    private String copyToCache(Uri uri) throws IOException {
        File dir = new File(getCacheDir(), "galleryfinal");
        dir.mkdirs();
        File file = new File(dir, "photo_" + System.currentTimeMillis() + "_" + Math.abs(uri.hashCode()) + ".jpg");
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return file.getAbsolutePath();
    }
}
