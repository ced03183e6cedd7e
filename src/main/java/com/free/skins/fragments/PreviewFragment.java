/*
 * Shows one Item's image, description and favorite state, and lets the user download the item's
 * image or add it to the game. getInstance places the Item in the arguments, and onCreate reads it
 * back before the view exists. setViews then creates the PreviewPresenter and loads the image with
 * Picasso while a spinner shows. It also hides the favorites icon for items already saved. Both
 * download actions go through the presenter with this fragment as the DownloadListener and a
 * request id, which onDownloadFinished uses to choose the success message.
 */
package com.free.skins.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.free.skins.R;
import com.free.skins.interfaces.DownloadListener;
import com.free.skins.models.Item;
import com.free.skins.operations.Utils;
import com.free.skins.presenters.PreviewPresenter;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

/**
 * Preview Item Fragment.
 */
public class PreviewFragment extends BaseFragment implements DownloadListener {

    /**
     * Created in setViews; the click handlers and onDownloadFinished all call into it.
     */
    PreviewPresenter mPresenter;
    @Bind(R.id.imageViewPreview)
    ImageView iv_item;
    @Bind(R.id.textViewPreviewDescription)
    TextView tv_description;
    @Bind(R.id.progressBarPreview)
    ProgressBar pb_loading;
    @Bind(R.id.imageViewAddFavorites)
    ImageView iv_favorites;
    /**
     * Read from the arguments in onCreate, which Android calls before the view is created, so
     * setViews can rely on it.
     */
    Item item;

    public static PreviewFragment getInstance(Item item) {

        PreviewFragment fragment = new PreviewFragment();
        Bundle bundle = new Bundle();
        // Item is passed as a Serializable; onCreate reads it back with the same ITEM_KEY.
        bundle.putSerializable(ITEM_KEY, item);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Arguments are kept when Android recreates the fragment, so this also restores the item
        // after recreation.
        item = (Item) getArguments().getSerializable(ITEM_KEY);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_preview;
    }

    @Override
    protected String setPageTitle() {

        return item.getTitle();
    }

    @Override
    protected int setHomeIcon() {

        return R.mipmap.ic_back;
    }

    @Override
    protected void setViews(View view, Bundle savedInstanceState) {

        mPresenter = new PreviewPresenter(getActivity());

        tv_description.setText(item.getText());
        // The spinner is hidden once the load ends, on success or on error.
        pb_loading.setVisibility(View.VISIBLE);
        // Picasso loads asynchronously, and the callback below runs later, once the load has
        // finished.
        Picasso.with(getActivity()).load(Utils.formatePath(item.getImageUrl()))
                .into(iv_item, new Callback() {
                    @Override
                    public void onSuccess() {
                        pb_loading.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onError() {
                        pb_loading.setVisibility(View.INVISIBLE);
                    }
                });
        // An item already in favorites hides the add icon, so it cannot be added again from this
        // screen.
        iv_favorites.setVisibility(mPresenter.isItemFavorite(item) ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    protected void onHomeClick() {

        goBack();
    }

    @OnClick(R.id.imageViewDownload)
    public void onDownloadClick() {

        // DOWNLOAD_ID makes onDownloadFinished show the plain success alert.
        mPresenter.downloadFile(item.getSaveImage(), item.getTitle(), this, mPresenter.DOWNLOAD_ID);
    }

    @OnClick(R.id.imageViewAddFavorites)
    public void onFavoriteClick(View view) {

        // A result of -1 is treated as failure and keeps the icon visible for another try; any
        // other value hides it.
        view.setVisibility(mPresenter.addToFavorites(item) != -1L ? View.INVISIBLE : View.VISIBLE);
    }

    @OnClick(R.id.imageViewAddToGame)
    public void onAddToGameClick() {

        // DOWNLOAD_TO_GAME_ID selects the in-game success dialog in onDownloadFinished.
        mPresenter.downloadFileToGame(item.getSaveImage(), this, mPresenter.DOWNLOAD_TO_GAME_ID);
    }

    @Override
    public void onDownloadFinished(boolean isSuccess, int requestID) {

        // A failed download shows nothing; only success produces a message.
        if (isSuccess) {

            // A request id matching neither constant is ignored.
            if (requestID == mPresenter.DOWNLOAD_ID)
                mPresenter.getDialogs().showAlert(getString(R.string.download_success_message), "");
            else if (requestID == mPresenter.DOWNLOAD_TO_GAME_ID)
                mPresenter.showDownloadSuccesDialog();
        }
    }
}
