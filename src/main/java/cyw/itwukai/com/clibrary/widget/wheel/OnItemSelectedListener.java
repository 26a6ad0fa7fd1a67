package cyw.itwukai.com.clibrary.widget.wheel;

/**
 * Told the index of the item that a LoopView stops on.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
