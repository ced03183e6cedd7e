/*
 * Small working replacement for the carousel library's selecting view base, written from its
 * callers (GamesFragment): it holds the selection and reports it to an OnItemSelectedListener,
 * whose parent is the carousel itself. Not the library's code.
 */
package fr.rolandl.carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public abstract class CarouselBaseAdapter<T extends CarouselAdapter<?>> extends FrameLayout {

    public interface OnItemSelectedListener {
        void onItemSelected(CarouselBaseAdapter<?> parent, View view, int position, long id);

        void onNothingSelected(CarouselBaseAdapter<?> parent);
    }

    private OnItemSelectedListener listener;
    int selectedPosition;

    public CarouselBaseAdapter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public int getSelectedItemPosition() {
        return selectedPosition;
    }

    void reportSelection(View view, int position, long id) {
        if (listener != null) listener.onItemSelected(this, view, position, id);
    }
}
