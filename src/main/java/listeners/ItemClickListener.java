/*
 * Routes a view click to one of five static handlers, each taking an owner object, two stored
 * arguments and the clicked view. Each constructor records a kind and stores its three arguments
 * as Object. onClick switches on kind, casts the arguments back to the types that constructor
 * accepted and calls the matching handler. The two TorvaRenViewAdapter constructors differ only in
 * their middle parameter type, so overload resolution where the listener is created decides
 * whether a click reaches onImageClick or onContentsElementClick.
 */
package listeners;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import jp.cylevia.teachme_biz.controller.browse.content.BrowseContentsAdapter;
import jp.cylevia.teachme_biz.controller.browse.flowview.TorvaRenViewActivity;
import jp.cylevia.teachme_biz.controller.browse.flowview.TorvaRenViewAdapter;
import jp.cylevia.teachme_biz.controller.browse.list.AbstractExpandableRecyclerViewAdapter;
import jp.cylevia.teachme_biz.controller.browse.list.ExpandableRecyclerViewHolder;
import jp.cylevia.teachme_biz.model.modelobject.ContentsElement;
import jp.cylevia.teachme_biz.model.modelobject.ContentsListItem;
import jp.cylevia.teachme_biz.model.modelobject.Folder;
import jp.cylevia.teachme_biz.model.modelobject.LocationInfo;

public final class ItemClickListener implements View.OnClickListener {
    // Set by the constructor used; tells onClick how to cast the stored arguments.
    public final int kind;
    public final Object owner;
    /**
     * The names fit only the first constructor; depending on kind, these fields instead hold
     * Resources and SharedPreferences, ImageView and Uri, ContentsElement and Uri, or a holder and
     * a Folder.
     */
    public final Object location, item;

    public ItemClickListener(BrowseContentsAdapter owner, LocationInfo location, ContentsListItem item){
        this.kind=0;
        this.owner = owner;
        this.location = location;
        this.item = item;
    }

    public ItemClickListener(TorvaRenViewActivity owner, Resources location, SharedPreferences item){
        this.kind = 1;
        this.owner = owner;
        this.location = location;
        this.item = item;
    }

    public ItemClickListener(TorvaRenViewAdapter owner, ImageView location, Uri item){
        // This overload uses kind 3 and the ContentsElement overload uses kind 2; the numbers only
        // have to match the switch cases, not the order of the constructors.
        this.kind = 3;
        this.owner = owner;
        this.location = location;
        this.item = item;
    }

    public ItemClickListener(TorvaRenViewAdapter owner, ContentsElement location, Uri item){
        this.kind = 2;
        this.owner = owner;
        this.location = location;
        this.item = item;
    }

    public ItemClickListener(AbstractExpandableRecyclerViewAdapter owner, ExpandableRecyclerViewHolder location, Folder item){
        this.kind = 4;
        this.owner = owner;
        this.location = location;
        this.item = item;
    }

    @Override
    public final void onClick(View view){
        // Kind 4 is the only value that reaches the default branch, so the casts to the expandable
        // adapter types there match what that constructor stored.
        switch (this.kind){
            case 0: BrowseContentsAdapter.onContentsListItemClick((BrowseContentsAdapter) owner, (LocationInfo) location, (ContentsListItem) item, view);break;
            case 1: TorvaRenViewActivity.onPreferencesButtonClick((TorvaRenViewActivity) owner, (Resources) location, (SharedPreferences) item, view);break;
            case 2: TorvaRenViewAdapter.onContentsElementClick((TorvaRenViewAdapter) owner, (ContentsElement) location, (Uri) item, view);break;
            case 3: TorvaRenViewAdapter.onImageClick((TorvaRenViewAdapter) owner, (ImageView) location, (Uri) item, view);break;
            default: AbstractExpandableRecyclerViewAdapter.onBindViewHolder$lambda_1(
                    (AbstractExpandableRecyclerViewAdapter) owner,
                    (ExpandableRecyclerViewHolder) location,
                    (Folder) item,
                    view);
                break;
        }
    }
}
