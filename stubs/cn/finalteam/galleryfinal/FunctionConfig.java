// Stand-in for the GalleryFinal photo picker library, which is not served: it hands picking on
// to the system image picker (ACTION_GET_CONTENT) and returns the picked images as files.
package cn.finalteam.galleryfinal;

import java.util.ArrayList;

/**
 * What one pick allows: how many photos, and which are already chosen (they come back first in
 * the result). The edit, crop and preview switches are taken for the callers; the system picker
 * offers its own.
 */
public class FunctionConfig {
    final int mutiSelectMaxSize;
    final ArrayList<String> selected;

    private FunctionConfig(Builder builder) {
        mutiSelectMaxSize = builder.mutiSelectMaxSize;
        selected = builder.selected;
    }

    public static class Builder {
        private int mutiSelectMaxSize = 9;
        private ArrayList<String> selected = new ArrayList<>();

        public Builder setMutiSelectMaxSize(int size) {
            mutiSelectMaxSize = size;
            return this;
        }

        public Builder setSelected(ArrayList<String> paths) {
            selected = paths == null ? new ArrayList<String>() : paths;
            return this;
        }

        public Builder setEnableEdit(boolean enable) {
            return this;
        }

        public Builder setEnableCrop(boolean enable) {
            return this;
        }

        public Builder setEnablePreview(boolean enable) {
            return this;
        }

        public FunctionConfig build() {
            return new FunctionConfig(this);
        }
    }
}
