/*
 * Turns Android layout resource ids and root-view tags into concrete ViewDataBinding objects for
 * the data binding library. A static table first maps each R.layout id to a dense internal id from
 * 1 to 92. getDataBinder looks up that internal id and requires the root view to carry a tag. It
 * then routes ids in blocks of 50 to one of two dispatch methods, where each case compares the tag
 * with the layout's expected string before building the binding. getLayoutId runs the reverse path
 * from a tag string back to an R.layout id, convertBrIdToString turns binding variable ids into
 * names, and collectDependencies supplies one further mapper. Every table is static and filled
 * once at class load; afterwards the methods only read them.
 */
package jp.cylevia.teachme_biz;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.cylevia.teachme_biz.databinding.ActivityAboutAppBindingImpl;
import jp.cylevia.teachme_biz.databinding.ActivityApprovalApplicationBindingImpl;
import jp.cylevia.teachme_biz.databinding.ActivityContentElementBindingImpl;
import jp.cylevia.teachme_biz.databinding.ActivityEditFilterBindingImpl;
import jp.cylevia.teachme_biz.databinding.ActivityEditVideoBindingImpl;
import jp.cylevia.teachme_biz.databinding.ActivityNavigationBindingImpl;
import jp.cylevia.teachme_biz.databinding.ActivitySearchableFolderSelectBindingImpl;
import jp.cylevia.teachme_biz.databinding.ActivitySearchableSubfolderSelectBindingImpl;
import jp.cylevia.teachme_biz.databinding.ActivityUserPasswordChangeBindingImpl;
import jp.cylevia.teachme_biz.databinding.ActivityVideoPlayerBindingImpl;
import jp.cylevia.teachme_biz.databinding.ActivityVideoPreviewBindingImpl;
import jp.cylevia.teachme_biz.databinding.ActivityVideoSnapshotBindingImpl;
import jp.cylevia.teachme_biz.databinding.ActivityVideoTrimMuteBindingImpl;
import jp.cylevia.teachme_biz.databinding.BrowseContentsListItemBindingImpl;
import jp.cylevia.teachme_biz.databinding.BrowseContentsListItemBindingSw600dpImpl;
import jp.cylevia.teachme_biz.databinding.BrowseManualSearchBarBindingImpl;
import jp.cylevia.teachme_biz.databinding.CommonHeaderBindingImpl;
import jp.cylevia.teachme_biz.databinding.CommonSearchBarBindingImpl;
import jp.cylevia.teachme_biz.databinding.CourseDetailErrorItemBindingImpl;
import jp.cylevia.teachme_biz.databinding.CourseDetailItemBindingImpl;
import jp.cylevia.teachme_biz.databinding.CourseDetailListHeaderBindingImpl;
import jp.cylevia.teachme_biz.databinding.CourseListHeaderItemBindingImpl;
import jp.cylevia.teachme_biz.databinding.CourseListHeaderItemBindingSw600dpImpl;
import jp.cylevia.teachme_biz.databinding.CourseListItemBindingImpl;
import jp.cylevia.teachme_biz.databinding.CourseProgressChartBindingImpl;
import jp.cylevia.teachme_biz.databinding.DashboardBindingImpl;
import jp.cylevia.teachme_biz.databinding.DialogFolderListItemBindingImpl;
import jp.cylevia.teachme_biz.databinding.DialogFolderSettingListItemBindingImpl;
import jp.cylevia.teachme_biz.databinding.DialogFragmentServerUrlChangeBindingImpl;
import jp.cylevia.teachme_biz.databinding.DialogSortTypeListBindingImpl;
import jp.cylevia.teachme_biz.databinding.DialogSubfolderListItemBindingImpl;
import jp.cylevia.teachme_biz.databinding.DialogUserMenuBindingImpl;
import jp.cylevia.teachme_biz.databinding.DialogVideoSpeedControlBindingImpl;
import jp.cylevia.teachme_biz.databinding.EditContentsBindingImpl;
import jp.cylevia.teachme_biz.databinding.FolderListBookmarkItemBindingImpl;
import jp.cylevia.teachme_biz.databinding.FolderListItemBindingImpl;
import jp.cylevia.teachme_biz.databinding.FragmentBrowseFolderListBindingImpl;
import jp.cylevia.teachme_biz.databinding.FragmentCourseDetailBindingImpl;
import jp.cylevia.teachme_biz.databinding.FragmentCourseListBindingImpl;
import jp.cylevia.teachme_biz.databinding.FragmentFolderBindingImpl;
import jp.cylevia.teachme_biz.databinding.FragmentGroupExistenceConfirmationBindingImpl;
import jp.cylevia.teachme_biz.databinding.FragmentHomeBindingImpl;
import jp.cylevia.teachme_biz.databinding.FragmentLatestPublishedManualListBindingImpl;
import jp.cylevia.teachme_biz.databinding.FragmentLoginBindingImpl;
import jp.cylevia.teachme_biz.databinding.FragmentManualListBindingImpl;
import jp.cylevia.teachme_biz.databinding.FragmentManualSearchCriteriaBindingImpl;
import jp.cylevia.teachme_biz.databinding.FragmentManualSearchResultBindingImpl;
import jp.cylevia.teachme_biz.databinding.FragmentPublishedManualListBindingImpl;
import jp.cylevia.teachme_biz.databinding.FragmentRecentlyViewedPublishedManualListBindingImpl;
import jp.cylevia.teachme_biz.databinding.FragmentSnapshotPreviewBindingImpl;
import jp.cylevia.teachme_biz.databinding.FragmentSubfolderBindingImpl;
import jp.cylevia.teachme_biz.databinding.FragmentSubfolderListBindingImpl;
import jp.cylevia.teachme_biz.databinding.ItemActivityIconContainerBindingImpl;
import jp.cylevia.teachme_biz.databinding.ItemFolderBindingImpl;
import jp.cylevia.teachme_biz.databinding.ItemHomeNewManualBindingImpl;
import jp.cylevia.teachme_biz.databinding.ItemHomeNewManualLabelBindingImpl;
import jp.cylevia.teachme_biz.databinding.ItemHomeNewManualSeeMoreBindingImpl;
import jp.cylevia.teachme_biz.databinding.ItemHomeQuickAccessBindingImpl;
import jp.cylevia.teachme_biz.databinding.ItemHomeRecentlyViewedManualBindingImpl;
import jp.cylevia.teachme_biz.databinding.ItemHomeRecentlyViewedManualsBindingImpl;
import jp.cylevia.teachme_biz.databinding.ItemModalBottomSheetBindingImpl;
import jp.cylevia.teachme_biz.databinding.ItemPublishedManualListBindingImpl;
import jp.cylevia.teachme_biz.databinding.ItemRevisionHeaderBindingImpl;
import jp.cylevia.teachme_biz.databinding.ItemRevisionHistoryBindingImpl;
import jp.cylevia.teachme_biz.databinding.ItemRevisionInputBindingImpl;
import jp.cylevia.teachme_biz.databinding.ItemSortMenuBindingImpl;
import jp.cylevia.teachme_biz.databinding.ItemSubFolderBindingImpl;
import jp.cylevia.teachme_biz.databinding.ItemSubFolderNotSetBindingImpl;
import jp.cylevia.teachme_biz.databinding.ItemVideoSpeedBindingImpl;
import jp.cylevia.teachme_biz.databinding.LayoutSortBarBindingImpl;
import jp.cylevia.teachme_biz.databinding.ListItemButtonBindingImpl;
import jp.cylevia.teachme_biz.databinding.MoleculesSettingListPartsBaseBindingImpl;
import jp.cylevia.teachme_biz.databinding.NavibarBindingImpl;
import jp.cylevia.teachme_biz.databinding.RoomListHeaderBindingImpl;
import jp.cylevia.teachme_biz.databinding.SearchBarBindingImpl;
import jp.cylevia.teachme_biz.databinding.SettingSubfolderItemBindingImpl;
import jp.cylevia.teachme_biz.databinding.SubfolderItemAllBindingImpl;
import jp.cylevia.teachme_biz.databinding.SubfolderListItemBindingImpl;
import jp.cylevia.teachme_biz.databinding.SubfolderUnsetListItemBindingImpl;
import jp.cylevia.teachme_biz.databinding.TabletFolderListBookmarkItemBindingImpl;
import jp.cylevia.teachme_biz.databinding.TabletFolderListItemBindingImpl;
import jp.cylevia.teachme_biz.databinding.TabletSubfolderListItemBindingImpl;
import jp.cylevia.teachme_biz.databinding.TabletSubfolderUnsetListItemBindingImpl;
import jp.cylevia.teachme_biz.databinding.ViewCongratulationsBindingImpl;
import jp.cylevia.teachme_biz.databinding.ViewExoplayerControllerBindingImpl;
import jp.cylevia.teachme_biz.databinding.ViewListEmptyBindingImpl;
import jp.cylevia.teachme_biz.databinding.ViewPreviewBindingImpl;
import jp.cylevia.teachme_biz.databinding.ViewPreviewMarkingEditBindingImpl;
import jp.cylevia.teachme_biz.databinding.ViewSnapshotFooterBindingImpl;
import jp.cylevia.teachme_biz.databinding.ViewTimeLineMarkingBindingImpl;
import jp.cylevia.teachme_biz.databinding.ViewTimelineBindingImpl;
import jp.cylevia.teachme_biz.databinding.ViewTopNavigationBindingImpl;
import jp.cylevia.teachme_biz.databinding.ViewTrainingUserBindingImpl;
import jp.cylevia.teachme_biz.databinding.ViewVideoRangeSelectionBindingImpl;

/**
 * The class has no instance fields, so every instance reads the same static tables and holds no
 * state between calls. Each LAYOUT_ constant below is a private internal id. They run 1 through 92
 * with no gaps, in the same order as the cases of the two dispatch methods.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 because SparseIntArray.get returns 0 for a key it does not hold.
   * getDataBinder therefore reads 0 as "not one of these layouts", and an id of 0 here could never
   * be dispatched.
   */
  private static final int LAYOUT_ACTIVITYABOUTAPP = 1;

  private static final int LAYOUT_ACTIVITYAPPROVALAPPLICATION = 2;

  private static final int LAYOUT_ACTIVITYCONTENTELEMENT = 3;

  private static final int LAYOUT_ACTIVITYEDITFILTER = 4;

  private static final int LAYOUT_ACTIVITYEDITVIDEO = 5;

  private static final int LAYOUT_ACTIVITYNAVIGATION = 6;

  private static final int LAYOUT_ACTIVITYSEARCHABLEFOLDERSELECT = 7;

  private static final int LAYOUT_ACTIVITYSEARCHABLESUBFOLDERSELECT = 8;

  private static final int LAYOUT_ACTIVITYUSERPASSWORDCHANGE = 9;

  private static final int LAYOUT_ACTIVITYVIDEOPLAYER = 10;

  private static final int LAYOUT_ACTIVITYVIDEOPREVIEW = 11;

  private static final int LAYOUT_ACTIVITYVIDEOSNAPSHOT = 12;

  private static final int LAYOUT_ACTIVITYVIDEOTRIMMUTE = 13;

  /**
   * This one internal id covers two layout folders, the default one and sw600dp. Both share a
   * single R.layout id, so the dispatch case can tell them apart only by the view's tag.
   */
  private static final int LAYOUT_BROWSECONTENTSLISTITEM = 14;

  private static final int LAYOUT_BROWSEMANUALSEARCHBAR = 15;

  private static final int LAYOUT_COMMONHEADER = 16;

  private static final int LAYOUT_COMMONSEARCHBAR = 17;

  private static final int LAYOUT_COURSEDETAILERRORITEM = 18;

  private static final int LAYOUT_COURSEDETAILITEM = 19;

  private static final int LAYOUT_COURSEDETAILLISTHEADER = 20;

  /**
   * Like the browse contents item, this id covers both a default and an sw600dp variant under one
   * R.layout id, and the tag selects which binding class is built.
   */
  private static final int LAYOUT_COURSELISTHEADERITEM = 21;

  private static final int LAYOUT_COURSELISTITEM = 22;

  private static final int LAYOUT_COURSEPROGRESSCHART = 23;

  private static final int LAYOUT_DASHBOARD = 24;

  private static final int LAYOUT_DIALOGFOLDERLISTITEM = 25;

  private static final int LAYOUT_DIALOGFOLDERSETTINGLISTITEM = 26;

  private static final int LAYOUT_DIALOGFRAGMENTSERVERURLCHANGE = 27;

  private static final int LAYOUT_DIALOGSORTTYPELIST = 28;

  private static final int LAYOUT_DIALOGSUBFOLDERLISTITEM = 29;

  private static final int LAYOUT_DIALOGUSERMENU = 30;

  private static final int LAYOUT_DIALOGVIDEOSPEEDCONTROL = 31;

  private static final int LAYOUT_EDITCONTENTS = 32;

  private static final int LAYOUT_FOLDERLISTBOOKMARKITEM = 33;

  private static final int LAYOUT_FOLDERLISTITEM = 34;

  private static final int LAYOUT_FRAGMENTBROWSEFOLDERLIST = 35;

  private static final int LAYOUT_FRAGMENTCOURSEDETAIL = 36;

  private static final int LAYOUT_FRAGMENTCOURSELIST = 37;

  private static final int LAYOUT_FRAGMENTFOLDER = 38;

  private static final int LAYOUT_FRAGMENTGROUPEXISTENCECONFIRMATION = 39;

  private static final int LAYOUT_FRAGMENTHOME = 40;

  private static final int LAYOUT_FRAGMENTLATESTPUBLISHEDMANUALLIST = 41;

  private static final int LAYOUT_FRAGMENTLOGIN = 42;

  private static final int LAYOUT_FRAGMENTMANUALLIST = 43;

  private static final int LAYOUT_FRAGMENTMANUALSEARCHCRITERIA = 44;

  private static final int LAYOUT_FRAGMENTMANUALSEARCHRESULT = 45;

  private static final int LAYOUT_FRAGMENTPUBLISHEDMANUALLIST = 46;

  private static final int LAYOUT_FRAGMENTRECENTLYVIEWEDPUBLISHEDMANUALLIST = 47;

  private static final int LAYOUT_FRAGMENTSNAPSHOTPREVIEW = 48;

  private static final int LAYOUT_FRAGMENTSUBFOLDER = 49;

  /**
   * This is the last id of the first block: (50 - 1) / 50 = 0, so internalGetViewDataBinding0
   * handles it.
   */
  private static final int LAYOUT_FRAGMENTSUBFOLDERLIST = 50;

  /**
   * This is the first id of the second block: (51 - 1) / 50 = 1, which routes it to
   * internalGetViewDataBinding1. Renumbering a layout across this boundary also means moving its
   * case to the other dispatch method, or the layout would fall through to null.
   */
  private static final int LAYOUT_ITEMACTIVITYICONCONTAINER = 51;

  private static final int LAYOUT_ITEMFOLDER = 52;

  private static final int LAYOUT_ITEMHOMENEWMANUAL = 53;

  private static final int LAYOUT_ITEMHOMENEWMANUALLABEL = 54;

  private static final int LAYOUT_ITEMHOMENEWMANUALSEEMORE = 55;

  private static final int LAYOUT_ITEMHOMEQUICKACCESS = 56;

  private static final int LAYOUT_ITEMHOMERECENTLYVIEWEDMANUAL = 57;

  private static final int LAYOUT_ITEMHOMERECENTLYVIEWEDMANUALS = 58;

  private static final int LAYOUT_ITEMMODALBOTTOMSHEET = 59;

  private static final int LAYOUT_ITEMPUBLISHEDMANUALLIST = 60;

  private static final int LAYOUT_ITEMREVISIONHEADER = 61;

  private static final int LAYOUT_ITEMREVISIONHISTORY = 62;

  private static final int LAYOUT_ITEMREVISIONINPUT = 63;

  private static final int LAYOUT_ITEMSORTMENU = 64;

  private static final int LAYOUT_ITEMSUBFOLDER = 65;

  private static final int LAYOUT_ITEMSUBFOLDERNOTSET = 66;

  private static final int LAYOUT_ITEMVIDEOSPEED = 67;

  private static final int LAYOUT_LAYOUTSORTBAR = 68;

  private static final int LAYOUT_LISTITEMBUTTON = 69;

  private static final int LAYOUT_MOLECULESSETTINGLISTPARTSBASE = 70;

  private static final int LAYOUT_NAVIBAR = 71;

  private static final int LAYOUT_ROOMLISTHEADER = 72;

  private static final int LAYOUT_SEARCHBAR = 73;

  private static final int LAYOUT_SETTINGSUBFOLDERITEM = 74;

  private static final int LAYOUT_SUBFOLDERITEMALL = 75;

  private static final int LAYOUT_SUBFOLDERLISTITEM = 76;

  private static final int LAYOUT_SUBFOLDERUNSETLISTITEM = 77;

  private static final int LAYOUT_TABLETFOLDERLISTBOOKMARKITEM = 78;

  private static final int LAYOUT_TABLETFOLDERLISTITEM = 79;

  private static final int LAYOUT_TABLETSUBFOLDERLISTITEM = 80;

  private static final int LAYOUT_TABLETSUBFOLDERUNSETLISTITEM = 81;

  private static final int LAYOUT_VIEWCONGRATULATIONS = 82;

  private static final int LAYOUT_VIEWEXOPLAYERCONTROLLER = 83;

  private static final int LAYOUT_VIEWLISTEMPTY = 84;

  private static final int LAYOUT_VIEWPREVIEW = 85;

  private static final int LAYOUT_VIEWPREVIEWMARKINGEDIT = 86;

  private static final int LAYOUT_VIEWSNAPSHOTFOOTER = 87;

  private static final int LAYOUT_VIEWTIMELINEMARKING = 88;

  private static final int LAYOUT_VIEWTIMELINE = 89;

  private static final int LAYOUT_VIEWTOPNAVIGATION = 90;

  private static final int LAYOUT_VIEWTRAININGUSER = 91;

  /**
   * This is the highest internal id, and the lookup capacity of 92 matches it. A further layout
   * would get 93 and still map to block 1. An id of 101 or more would give methodIndex 2, which
   * getDataBinder has no case for.
   */
  private static final int LAYOUT_VIEWVIDEORANGESELECTION = 92;

  /**
   * Keys are R.layout resource ids and values are internal ids. The field is public, static and
   * mutable, so all code in the process shares one table. The static block below fills it once
   * when the class loads, before any method can run.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(92);

  static {
    // Each put pairs one layout resource with its internal constant. The order of the puts does
    // not affect lookups. An internal id that gets no key here makes its dispatch case
    // unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.activity_about_app, LAYOUT_ACTIVITYABOUTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.activity_approval_application, LAYOUT_ACTIVITYAPPROVALAPPLICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.activity_content_element, LAYOUT_ACTIVITYCONTENTELEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.activity_edit_filter, LAYOUT_ACTIVITYEDITFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.activity_edit_video, LAYOUT_ACTIVITYEDITVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.activity_navigation, LAYOUT_ACTIVITYNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.activity_searchable_folder_select, LAYOUT_ACTIVITYSEARCHABLEFOLDERSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.activity_searchable_subfolder_select, LAYOUT_ACTIVITYSEARCHABLESUBFOLDERSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.activity_user_password_change, LAYOUT_ACTIVITYUSERPASSWORDCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.activity_video_player, LAYOUT_ACTIVITYVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.activity_video_preview, LAYOUT_ACTIVITYVIDEOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.activity_video_snapshot, LAYOUT_ACTIVITYVIDEOSNAPSHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.activity_video_trim_mute, LAYOUT_ACTIVITYVIDEOTRIMMUTE);
    // There is only one key for browse_contents_list_item even though two folders define it,
    // because both variants compile to the same R.layout id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.browse_contents_list_item, LAYOUT_BROWSECONTENTSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.browse_manual_search_bar, LAYOUT_BROWSEMANUALSEARCHBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.common_header, LAYOUT_COMMONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.common_search_bar, LAYOUT_COMMONSEARCHBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.course_detail_error_item, LAYOUT_COURSEDETAILERRORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.course_detail_item, LAYOUT_COURSEDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.course_detail_list_header, LAYOUT_COURSEDETAILLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.course_list_header_item, LAYOUT_COURSELISTHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.course_list_item, LAYOUT_COURSELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.course_progress_chart, LAYOUT_COURSEPROGRESSCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.dashboard, LAYOUT_DASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.dialog_folder_list_item, LAYOUT_DIALOGFOLDERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.dialog_folder_setting_list_item, LAYOUT_DIALOGFOLDERSETTINGLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.dialog_fragment_server_url_change, LAYOUT_DIALOGFRAGMENTSERVERURLCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.dialog_sort_type_list, LAYOUT_DIALOGSORTTYPELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.dialog_subfolder_list_item, LAYOUT_DIALOGSUBFOLDERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.dialog_user_menu, LAYOUT_DIALOGUSERMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.dialog_video_speed_control, LAYOUT_DIALOGVIDEOSPEEDCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.edit_contents, LAYOUT_EDITCONTENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.folder_list_bookmark_item, LAYOUT_FOLDERLISTBOOKMARKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.folder_list_item, LAYOUT_FOLDERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.fragment_browse_folder_list, LAYOUT_FRAGMENTBROWSEFOLDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.fragment_course_detail, LAYOUT_FRAGMENTCOURSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.fragment_course_list, LAYOUT_FRAGMENTCOURSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.fragment_folder, LAYOUT_FRAGMENTFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.fragment_group_existence_confirmation, LAYOUT_FRAGMENTGROUPEXISTENCECONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.fragment_latest_published_manual_list, LAYOUT_FRAGMENTLATESTPUBLISHEDMANUALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.fragment_manual_list, LAYOUT_FRAGMENTMANUALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.fragment_manual_search_criteria, LAYOUT_FRAGMENTMANUALSEARCHCRITERIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.fragment_manual_search_result, LAYOUT_FRAGMENTMANUALSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.fragment_published_manual_list, LAYOUT_FRAGMENTPUBLISHEDMANUALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.fragment_recently_viewed_published_manual_list, LAYOUT_FRAGMENTRECENTLYVIEWEDPUBLISHEDMANUALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.fragment_snapshot_preview, LAYOUT_FRAGMENTSNAPSHOTPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.fragment_subfolder, LAYOUT_FRAGMENTSUBFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.fragment_subfolder_list, LAYOUT_FRAGMENTSUBFOLDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.item_activity_icon_container, LAYOUT_ITEMACTIVITYICONCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.item_folder, LAYOUT_ITEMFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.item_home_new_manual, LAYOUT_ITEMHOMENEWMANUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.item_home_new_manual_label, LAYOUT_ITEMHOMENEWMANUALLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.item_home_new_manual_see_more, LAYOUT_ITEMHOMENEWMANUALSEEMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.item_home_quick_access, LAYOUT_ITEMHOMEQUICKACCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.item_home_recently_viewed_manual, LAYOUT_ITEMHOMERECENTLYVIEWEDMANUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.item_home_recently_viewed_manuals, LAYOUT_ITEMHOMERECENTLYVIEWEDMANUALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.item_modal_bottom_sheet, LAYOUT_ITEMMODALBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.item_published_manual_list, LAYOUT_ITEMPUBLISHEDMANUALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.item_revision_header, LAYOUT_ITEMREVISIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.item_revision_history, LAYOUT_ITEMREVISIONHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.item_revision_input, LAYOUT_ITEMREVISIONINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.item_sort_menu, LAYOUT_ITEMSORTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.item_sub_folder, LAYOUT_ITEMSUBFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.item_sub_folder_not_set, LAYOUT_ITEMSUBFOLDERNOTSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.item_video_speed, LAYOUT_ITEMVIDEOSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.layout_sort_bar, LAYOUT_LAYOUTSORTBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.list_item_button, LAYOUT_LISTITEMBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.molecules_setting_list_parts_base, LAYOUT_MOLECULESSETTINGLISTPARTSBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.navibar, LAYOUT_NAVIBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.room_list_header, LAYOUT_ROOMLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.search_bar, LAYOUT_SEARCHBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.setting_subfolder_item, LAYOUT_SETTINGSUBFOLDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.subfolder_item_all, LAYOUT_SUBFOLDERITEMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.subfolder_list_item, LAYOUT_SUBFOLDERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.subfolder_unset_list_item, LAYOUT_SUBFOLDERUNSETLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.tablet_folder_list_bookmark_item, LAYOUT_TABLETFOLDERLISTBOOKMARKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.tablet_folder_list_item, LAYOUT_TABLETFOLDERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.tablet_subfolder_list_item, LAYOUT_TABLETSUBFOLDERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.tablet_subfolder_unset_list_item, LAYOUT_TABLETSUBFOLDERUNSETLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.view_congratulations, LAYOUT_VIEWCONGRATULATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.view_exoplayer_controller, LAYOUT_VIEWEXOPLAYERCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.view_list_empty, LAYOUT_VIEWLISTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.view_preview, LAYOUT_VIEWPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.view_preview_marking_edit, LAYOUT_VIEWPREVIEWMARKINGEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.view_snapshot_footer, LAYOUT_VIEWSNAPSHOTFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.view_time_line_marking, LAYOUT_VIEWTIMELINEMARKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.view_timeline, LAYOUT_VIEWTIMELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.view_top_navigation, LAYOUT_VIEWTOPNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.view_training_user, LAYOUT_VIEWTRAININGUSER);
    // This is the last of 92 puts, so the capacity passed to the constructor is filled exactly and
    // the array does not need to grow.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.cylevia.teachme_biz.R.layout.view_video_range_selection, LAYOUT_VIEWVIDEORANGESELECTION);
  }

  /**
   * Returns a list that holds one mapper from the data binding library's base adapters package. A
   * new list and a new mapper instance are created on every call, and the list is sized to 1 for
   * that single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a binding for a single root view. An unknown layoutId returns null with no further
   * checks. For a known layout, the view must have a non-null tag, otherwise a RuntimeException is
   * thrown. Otherwise the internal id picks a block: id 24 gives (24 - 1) / 50 = 0, so method 0
   * runs; id 60 gives (60 - 1) / 50 = 1, so method 1 runs. A tag that does not match the layout
   * becomes an IllegalArgumentException inside those methods.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a layoutId that was never put. Every stored value lies
    // between 1 and 92, so the test below separates known from unknown layouts without a separate
    // contains check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the dispatch case compares its literals against
      // this same object.
      final Object tag = view.getTag();
      // This check runs for every known layout, before dispatch. A missing tag therefore fails
      // with RuntimeException, while a present but wrong tag fails later with
      // IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids start at 1 and are dispatched in blocks of 50 per method.
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Only blocks 0 and 1 have cases. Any other methodIndex leaves the switch and reaches the
      // final return null.
      switch(methodIndex) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for a layoutId with no internal id, and for any methodIndex that the switch does not
    // handle.
    return null;
  }

  /**
   * Builds bindings for internal ids 1 through 50. Each case tests a literal tag with
   * String.equals, so a tag that is not a String, or is a different string, never matches, and the
   * case throws IllegalArgumentException naming the layout. On a match, a new binding is
   * constructed over the given view and component. The method is public, so a caller can pass an
   * internal id directly without going through the lookup.
   */
  public final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      // Worked path: getDataBinder with R.layout.activity_about_app finds internal id 1, so (1 -
      // 1) / 50 = 0, which leads here. The tag "layout/activity_about_app_0" then builds
      // ActivityAboutAppBindingImpl.
      case  LAYOUT_ACTIVITYABOUTAPP: {
        if ("layout/activity_about_app_0".equals(tag)) {
          return new ActivityAboutAppBindingImpl(component, view);
        }
        // The message concatenates the received tag. When a direct caller passes a null tag, Java
        // string concatenation prints it as "null" rather than failing.
        throw new IllegalArgumentException("The tag for activity_about_app is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPROVALAPPLICATION: {
        if ("layout/activity_approval_application_0".equals(tag)) {
          return new ActivityApprovalApplicationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_approval_application is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTENTELEMENT: {
        if ("layout/activity_content_element_0".equals(tag)) {
          return new ActivityContentElementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_content_element is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITFILTER: {
        if ("layout/activity_edit_filter_0".equals(tag)) {
          return new ActivityEditFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITVIDEO: {
        if ("layout/activity_edit_video_0".equals(tag)) {
          return new ActivityEditVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNAVIGATION: {
        if ("layout/activity_navigation_0".equals(tag)) {
          return new ActivityNavigationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_navigation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHABLEFOLDERSELECT: {
        if ("layout/activity_searchable_folder_select_0".equals(tag)) {
          return new ActivitySearchableFolderSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_searchable_folder_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHABLESUBFOLDERSELECT: {
        if ("layout/activity_searchable_subfolder_select_0".equals(tag)) {
          return new ActivitySearchableSubfolderSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_searchable_subfolder_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERPASSWORDCHANGE: {
        if ("layout/activity_user_password_change_0".equals(tag)) {
          return new ActivityUserPasswordChangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_password_change is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOPLAYER: {
        if ("layout/activity_video_player_0".equals(tag)) {
          return new ActivityVideoPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_player is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOPREVIEW: {
        if ("layout/activity_video_preview_0".equals(tag)) {
          return new ActivityVideoPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOSNAPSHOT: {
        if ("layout/activity_video_snapshot_0".equals(tag)) {
          return new ActivityVideoSnapshotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_snapshot is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOTRIMMUTE: {
        if ("layout/activity_video_trim_mute_0".equals(tag)) {
          return new ActivityVideoTrimMuteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_trim_mute is invalid. Received: " + tag);
      }
      // The two folders share this internal id. The sw600dp tag is tested first, then the default
      // one. Because each test is exact equality, only one of them can match a given tag, and each
      // match builds its own binding class.
      case  LAYOUT_BROWSECONTENTSLISTITEM: {
        if ("layout-sw600dp/browse_contents_list_item_0".equals(tag)) {
          return new BrowseContentsListItemBindingSw600dpImpl(component, view);
        }
        if ("layout/browse_contents_list_item_0".equals(tag)) {
          return new BrowseContentsListItemBindingImpl(component, view);
        }
        // Thrown only when the tag equals neither the sw600dp string nor the default string for
        // this layout.
        throw new IllegalArgumentException("The tag for browse_contents_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_BROWSEMANUALSEARCHBAR: {
        if ("layout/browse_manual_search_bar_0".equals(tag)) {
          return new BrowseManualSearchBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for browse_manual_search_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONHEADER: {
        if ("layout/common_header_0".equals(tag)) {
          return new CommonHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_header is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONSEARCHBAR: {
        if ("layout/common_search_bar_0".equals(tag)) {
          return new CommonSearchBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_search_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSEDETAILERRORITEM: {
        if ("layout/course_detail_error_item_0".equals(tag)) {
          return new CourseDetailErrorItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for course_detail_error_item is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSEDETAILITEM: {
        if ("layout/course_detail_item_0".equals(tag)) {
          return new CourseDetailItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for course_detail_item is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSEDETAILLISTHEADER: {
        if ("layout/course_detail_list_header_0".equals(tag)) {
          return new CourseDetailListHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for course_detail_list_header is invalid. Received: " + tag);
      }
      // getLayoutId maps both of this layout's tags back to one R.layout id. A round trip from tag
      // to id to binding therefore works for either folder only because this case tests both
      // strings.
      case  LAYOUT_COURSELISTHEADERITEM: {
        if ("layout-sw600dp/course_list_header_item_0".equals(tag)) {
          return new CourseListHeaderItemBindingSw600dpImpl(component, view);
        }
        if ("layout/course_list_header_item_0".equals(tag)) {
          return new CourseListHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for course_list_header_item is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSELISTITEM: {
        if ("layout/course_list_item_0".equals(tag)) {
          return new CourseListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for course_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSEPROGRESSCHART: {
        if ("layout/course_progress_chart_0".equals(tag)) {
          return new CourseProgressChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for course_progress_chart is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHBOARD: {
        if ("layout/dashboard_0".equals(tag)) {
          return new DashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFOLDERLISTITEM: {
        if ("layout/dialog_folder_list_item_0".equals(tag)) {
          return new DialogFolderListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_folder_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFOLDERSETTINGLISTITEM: {
        if ("layout/dialog_folder_setting_list_item_0".equals(tag)) {
          return new DialogFolderSettingListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_folder_setting_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTSERVERURLCHANGE: {
        if ("layout/dialog_fragment_server_url_change_0".equals(tag)) {
          return new DialogFragmentServerUrlChangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_server_url_change is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSORTTYPELIST: {
        if ("layout/dialog_sort_type_list_0".equals(tag)) {
          return new DialogSortTypeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sort_type_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSUBFOLDERLISTITEM: {
        if ("layout/dialog_subfolder_list_item_0".equals(tag)) {
          return new DialogSubfolderListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_subfolder_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUSERMENU: {
        if ("layout/dialog_user_menu_0".equals(tag)) {
          return new DialogUserMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_user_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVIDEOSPEEDCONTROL: {
        if ("layout/dialog_video_speed_control_0".equals(tag)) {
          return new DialogVideoSpeedControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_video_speed_control is invalid. Received: " + tag);
      }
      case  LAYOUT_EDITCONTENTS: {
        if ("layout/edit_contents_0".equals(tag)) {
          return new EditContentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_contents is invalid. Received: " + tag);
      }
      case  LAYOUT_FOLDERLISTBOOKMARKITEM: {
        if ("layout/folder_list_bookmark_item_0".equals(tag)) {
          return new FolderListBookmarkItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for folder_list_bookmark_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FOLDERLISTITEM: {
        if ("layout/folder_list_item_0".equals(tag)) {
          return new FolderListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for folder_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBROWSEFOLDERLIST: {
        if ("layout/fragment_browse_folder_list_0".equals(tag)) {
          return new FragmentBrowseFolderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_browse_folder_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOURSEDETAIL: {
        if ("layout/fragment_course_detail_0".equals(tag)) {
          return new FragmentCourseDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOURSELIST: {
        if ("layout/fragment_course_list_0".equals(tag)) {
          return new FragmentCourseListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFOLDER: {
        if ("layout/fragment_folder_0".equals(tag)) {
          return new FragmentFolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_folder is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGROUPEXISTENCECONFIRMATION: {
        if ("layout/fragment_group_existence_confirmation_0".equals(tag)) {
          return new FragmentGroupExistenceConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_existence_confirmation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLATESTPUBLISHEDMANUALLIST: {
        if ("layout/fragment_latest_published_manual_list_0".equals(tag)) {
          return new FragmentLatestPublishedManualListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_latest_published_manual_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMANUALLIST: {
        if ("layout/fragment_manual_list_0".equals(tag)) {
          return new FragmentManualListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_manual_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMANUALSEARCHCRITERIA: {
        if ("layout/fragment_manual_search_criteria_0".equals(tag)) {
          return new FragmentManualSearchCriteriaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_manual_search_criteria is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMANUALSEARCHRESULT: {
        if ("layout/fragment_manual_search_result_0".equals(tag)) {
          return new FragmentManualSearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_manual_search_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPUBLISHEDMANUALLIST: {
        if ("layout/fragment_published_manual_list_0".equals(tag)) {
          return new FragmentPublishedManualListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_published_manual_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECENTLYVIEWEDPUBLISHEDMANUALLIST: {
        if ("layout/fragment_recently_viewed_published_manual_list_0".equals(tag)) {
          return new FragmentRecentlyViewedPublishedManualListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recently_viewed_published_manual_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSNAPSHOTPREVIEW: {
        if ("layout/fragment_snapshot_preview_0".equals(tag)) {
          return new FragmentSnapshotPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_snapshot_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBFOLDER: {
        if ("layout/fragment_subfolder_0".equals(tag)) {
          return new FragmentSubfolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subfolder is invalid. Received: " + tag);
      }
      // This is the last case of block 0, internal id 50, and the final id that getDataBinder
      // sends to this method.
      case  LAYOUT_FRAGMENTSUBFOLDERLIST: {
        if ("layout/fragment_subfolder_list_0".equals(tag)) {
          return new FragmentSubfolderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subfolder_list is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId is outside 1 to 50. That can happen only through a direct call,
    // because getDataBinder sends this method nothing but ids from block 0.
    return null;
  }

  /**
   * Builds bindings for internal ids 51 through 92, with the same rules: exact String.equals on
   * the tag, a new binding on a match, IllegalArgumentException on a mismatch. Every case here
   * checks a single "layout/" tag, with no second folder. Worked path: internal id 92 gives (92 -
   * 1) / 50 = 1, so it arrives at the last case of this switch.
   */
  public final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      // This is the first case of block 1, internal id 51.
      case  LAYOUT_ITEMACTIVITYICONCONTAINER: {
        if ("layout/item_activity_icon_container_0".equals(tag)) {
          return new ItemActivityIconContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_activity_icon_container is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFOLDER: {
        if ("layout/item_folder_0".equals(tag)) {
          return new ItemFolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_folder is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMENEWMANUAL: {
        if ("layout/item_home_new_manual_0".equals(tag)) {
          return new ItemHomeNewManualBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_new_manual is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMENEWMANUALLABEL: {
        if ("layout/item_home_new_manual_label_0".equals(tag)) {
          return new ItemHomeNewManualLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_new_manual_label is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMENEWMANUALSEEMORE: {
        if ("layout/item_home_new_manual_see_more_0".equals(tag)) {
          return new ItemHomeNewManualSeeMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_new_manual_see_more is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEQUICKACCESS: {
        if ("layout/item_home_quick_access_0".equals(tag)) {
          return new ItemHomeQuickAccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_quick_access is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMERECENTLYVIEWEDMANUAL: {
        if ("layout/item_home_recently_viewed_manual_0".equals(tag)) {
          return new ItemHomeRecentlyViewedManualBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_recently_viewed_manual is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMERECENTLYVIEWEDMANUALS: {
        if ("layout/item_home_recently_viewed_manuals_0".equals(tag)) {
          return new ItemHomeRecentlyViewedManualsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_recently_viewed_manuals is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMODALBOTTOMSHEET: {
        if ("layout/item_modal_bottom_sheet_0".equals(tag)) {
          return new ItemModalBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_modal_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPUBLISHEDMANUALLIST: {
        if ("layout/item_published_manual_list_0".equals(tag)) {
          return new ItemPublishedManualListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_published_manual_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREVISIONHEADER: {
        if ("layout/item_revision_header_0".equals(tag)) {
          return new ItemRevisionHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_revision_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREVISIONHISTORY: {
        if ("layout/item_revision_history_0".equals(tag)) {
          return new ItemRevisionHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_revision_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREVISIONINPUT: {
        if ("layout/item_revision_input_0".equals(tag)) {
          return new ItemRevisionInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_revision_input is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSORTMENU: {
        if ("layout/item_sort_menu_0".equals(tag)) {
          return new ItemSortMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sort_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUBFOLDER: {
        if ("layout/item_sub_folder_0".equals(tag)) {
          return new ItemSubFolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sub_folder is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUBFOLDERNOTSET: {
        if ("layout/item_sub_folder_not_set_0".equals(tag)) {
          return new ItemSubFolderNotSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sub_folder_not_set is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIDEOSPEED: {
        if ("layout/item_video_speed_0".equals(tag)) {
          return new ItemVideoSpeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_speed is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSORTBAR: {
        if ("layout/layout_sort_bar_0".equals(tag)) {
          return new LayoutSortBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sort_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMBUTTON: {
        if ("layout/list_item_button_0".equals(tag)) {
          return new ListItemButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_button is invalid. Received: " + tag);
      }
      case  LAYOUT_MOLECULESSETTINGLISTPARTSBASE: {
        if ("layout/molecules_setting_list_parts_base_0".equals(tag)) {
          return new MoleculesSettingListPartsBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for molecules_setting_list_parts_base is invalid. Received: " + tag);
      }
      case  LAYOUT_NAVIBAR: {
        if ("layout/navibar_0".equals(tag)) {
          return new NavibarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for navibar is invalid. Received: " + tag);
      }
      case  LAYOUT_ROOMLISTHEADER: {
        if ("layout/room_list_header_0".equals(tag)) {
          return new RoomListHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_list_header is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHBAR: {
        if ("layout/search_bar_0".equals(tag)) {
          return new SearchBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSUBFOLDERITEM: {
        if ("layout/setting_subfolder_item_0".equals(tag)) {
          return new SettingSubfolderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for setting_subfolder_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SUBFOLDERITEMALL: {
        if ("layout/subfolder_item_all_0".equals(tag)) {
          return new SubfolderItemAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for subfolder_item_all is invalid. Received: " + tag);
      }
      case  LAYOUT_SUBFOLDERLISTITEM: {
        if ("layout/subfolder_list_item_0".equals(tag)) {
          return new SubfolderListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for subfolder_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SUBFOLDERUNSETLISTITEM: {
        if ("layout/subfolder_unset_list_item_0".equals(tag)) {
          return new SubfolderUnsetListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for subfolder_unset_list_item is invalid. Received: " + tag);
      }
      // The tablet_ layouts are separate resources with their own R.layout ids and default-folder
      // tags. They are not sw600dp variants of another layout, so each needs only one string.
      case  LAYOUT_TABLETFOLDERLISTBOOKMARKITEM: {
        if ("layout/tablet_folder_list_bookmark_item_0".equals(tag)) {
          return new TabletFolderListBookmarkItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_folder_list_bookmark_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETFOLDERLISTITEM: {
        if ("layout/tablet_folder_list_item_0".equals(tag)) {
          return new TabletFolderListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_folder_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETSUBFOLDERLISTITEM: {
        if ("layout/tablet_subfolder_list_item_0".equals(tag)) {
          return new TabletSubfolderListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_subfolder_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETSUBFOLDERUNSETLISTITEM: {
        if ("layout/tablet_subfolder_unset_list_item_0".equals(tag)) {
          return new TabletSubfolderUnsetListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_subfolder_unset_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCONGRATULATIONS: {
        if ("layout/view_congratulations_0".equals(tag)) {
          return new ViewCongratulationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_congratulations is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWEXOPLAYERCONTROLLER: {
        if ("layout/view_exoplayer_controller_0".equals(tag)) {
          return new ViewExoplayerControllerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_exoplayer_controller is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLISTEMPTY: {
        if ("layout/view_list_empty_0".equals(tag)) {
          return new ViewListEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_list_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPREVIEW: {
        if ("layout/view_preview_0".equals(tag)) {
          return new ViewPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPREVIEWMARKINGEDIT: {
        if ("layout/view_preview_marking_edit_0".equals(tag)) {
          return new ViewPreviewMarkingEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_preview_marking_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSNAPSHOTFOOTER: {
        if ("layout/view_snapshot_footer_0".equals(tag)) {
          return new ViewSnapshotFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_snapshot_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTIMELINEMARKING: {
        if ("layout/view_time_line_marking_0".equals(tag)) {
          return new ViewTimeLineMarkingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_time_line_marking is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTIMELINE: {
        if ("layout/view_timeline_0".equals(tag)) {
          return new ViewTimelineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_timeline is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTOPNAVIGATION: {
        if ("layout/view_top_navigation_0".equals(tag)) {
          return new ViewTopNavigationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_top_navigation is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTRAININGUSER: {
        if ("layout/view_training_user_0".equals(tag)) {
          return new ViewTrainingUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_training_user is invalid. Received: " + tag);
      }
      // This is the last case, internal id 92. A layout added with id 93 needs a case in this
      // switch, or it will reach the null at the end.
      case  LAYOUT_VIEWVIDEORANGESELECTION: {
        if ("layout/view_video_range_selection_0".equals(tag)) {
          return new ViewVideoRangeSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_video_range_selection is invalid. Received: " + tag);
      }
    }
    // Reached only for internal ids outside 51 to 92, which getDataBinder never routes here.
    return null;
  }

  /**
   * Handles layouts bound across several root views. A null or empty array returns null before any
   * lookup. For a known layout, only the first view's tag is examined, and a null tag throws
   * RuntimeException. The switch that follows has no cases, so every path past the tag check
   * returns null, even for a known layout with a tagged first view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The length test keeps views[0] below from throwing ArrayIndexOutOfBoundsException when the
    // array is empty.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The array's first element must not be null, since getTag is called on it directly and a
      // null element throws NullPointerException.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There are no case labels, so control passes straight through to the return null that
      // follows.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a root-view tag back to its R.layout id, and returns 0 for a null or unrecognised tag.
   * Keys match exactly, so "layout/fragment_home_0" gives R.layout.fragment_home, while
   * "layout/fragment_home" without the suffix gives 0. Both folder tags of a two-folder layout
   * yield the same id.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for a null tag without consulting the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test is needed because unboxing a missing Integer would throw NullPointerException.
    // An unknown tag maps to 0, the same sentinel the internal table uses.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name registered for a binding variable id, or null for any id outside 0 to 21,
   * because SparseArray.get returns null when a key is absent. For example, 21 gives "viewModel"
   * and 22 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * A fixed table from binding variable ids to their names, filled once when the nested class
   * loads. It is public, static and mutable, so every caller shares one instance.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 22 equals the number of puts below, so the array does not grow during
     * initialisation.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(22);

    static {
      // Id 0 maps to "_all". The other 21 names take ids 1 to 21 in alphabetical order, which
      // keeps each id stable only while the set of names stays the same.
      sKeys.put(0, "_all");
      sKeys.put(1, "content");
      sKeys.put(2, "course");
      sKeys.put(3, "current");
      sKeys.put(4, "folder");
      sKeys.put(5, "header");
      sKeys.put(6, "isLibrary");
      sKeys.put(7, "item");
      sKeys.put(8, "limit");
      sKeys.put(9, "manual");
      sKeys.put(10, "manualCount");
      sKeys.put(11, "mode");
      sKeys.put(12, "needSeeMore");
      sKeys.put(13, "needSettingButton");
      sKeys.put(14, "selected");
      sKeys.put(15, "sortType");
      sKeys.put(16, "subfolder");
      sKeys.put(17, "title");
      sKeys.put(18, "user");
      sKeys.put(19, "videoSpeed");
      sKeys.put(20, "view");
      sKeys.put(21, "viewModel");
    }
  }

  /**
   * Maps each root-view tag string to its R.layout id. It holds 94 entries: 92 layouts plus a
   * second tag for each of the two layouts that also exist under sw600dp. With a requested
   * capacity of 94, HashMap uses 128 buckets and a resize threshold of 128 * 0.75 = 96, so these
   * puts do not trigger a resize.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(94);

    static {
      // Keys must match, character for character, the literals tested in the dispatch methods. If
      // a tag resolves to an id here but its case expects a different string, the binding for that
      // view throws IllegalArgumentException.
      sKeys.put("layout/activity_about_app_0", jp.cylevia.teachme_biz.R.layout.activity_about_app);
      sKeys.put("layout/activity_approval_application_0", jp.cylevia.teachme_biz.R.layout.activity_approval_application);
      sKeys.put("layout/activity_content_element_0", jp.cylevia.teachme_biz.R.layout.activity_content_element);
      sKeys.put("layout/activity_edit_filter_0", jp.cylevia.teachme_biz.R.layout.activity_edit_filter);
      sKeys.put("layout/activity_edit_video_0", jp.cylevia.teachme_biz.R.layout.activity_edit_video);
      sKeys.put("layout/activity_navigation_0", jp.cylevia.teachme_biz.R.layout.activity_navigation);
      sKeys.put("layout/activity_searchable_folder_select_0", jp.cylevia.teachme_biz.R.layout.activity_searchable_folder_select);
      sKeys.put("layout/activity_searchable_subfolder_select_0", jp.cylevia.teachme_biz.R.layout.activity_searchable_subfolder_select);
      sKeys.put("layout/activity_user_password_change_0", jp.cylevia.teachme_biz.R.layout.activity_user_password_change);
      sKeys.put("layout/activity_video_player_0", jp.cylevia.teachme_biz.R.layout.activity_video_player);
      sKeys.put("layout/activity_video_preview_0", jp.cylevia.teachme_biz.R.layout.activity_video_preview);
      sKeys.put("layout/activity_video_snapshot_0", jp.cylevia.teachme_biz.R.layout.activity_video_snapshot);
      sKeys.put("layout/activity_video_trim_mute_0", jp.cylevia.teachme_biz.R.layout.activity_video_trim_mute);
      // Two consecutive keys, one per folder, map to the same R.layout.browse_contents_list_item.
      // The course list header item follows the same pattern a few entries below.
      sKeys.put("layout-sw600dp/browse_contents_list_item_0", jp.cylevia.teachme_biz.R.layout.browse_contents_list_item);
      sKeys.put("layout/browse_contents_list_item_0", jp.cylevia.teachme_biz.R.layout.browse_contents_list_item);
      sKeys.put("layout/browse_manual_search_bar_0", jp.cylevia.teachme_biz.R.layout.browse_manual_search_bar);
      sKeys.put("layout/common_header_0", jp.cylevia.teachme_biz.R.layout.common_header);
      sKeys.put("layout/common_search_bar_0", jp.cylevia.teachme_biz.R.layout.common_search_bar);
      sKeys.put("layout/course_detail_error_item_0", jp.cylevia.teachme_biz.R.layout.course_detail_error_item);
      sKeys.put("layout/course_detail_item_0", jp.cylevia.teachme_biz.R.layout.course_detail_item);
      sKeys.put("layout/course_detail_list_header_0", jp.cylevia.teachme_biz.R.layout.course_detail_list_header);
      sKeys.put("layout-sw600dp/course_list_header_item_0", jp.cylevia.teachme_biz.R.layout.course_list_header_item);
      sKeys.put("layout/course_list_header_item_0", jp.cylevia.teachme_biz.R.layout.course_list_header_item);
      sKeys.put("layout/course_list_item_0", jp.cylevia.teachme_biz.R.layout.course_list_item);
      sKeys.put("layout/course_progress_chart_0", jp.cylevia.teachme_biz.R.layout.course_progress_chart);
      sKeys.put("layout/dashboard_0", jp.cylevia.teachme_biz.R.layout.dashboard);
      sKeys.put("layout/dialog_folder_list_item_0", jp.cylevia.teachme_biz.R.layout.dialog_folder_list_item);
      sKeys.put("layout/dialog_folder_setting_list_item_0", jp.cylevia.teachme_biz.R.layout.dialog_folder_setting_list_item);
      sKeys.put("layout/dialog_fragment_server_url_change_0", jp.cylevia.teachme_biz.R.layout.dialog_fragment_server_url_change);
      sKeys.put("layout/dialog_sort_type_list_0", jp.cylevia.teachme_biz.R.layout.dialog_sort_type_list);
      sKeys.put("layout/dialog_subfolder_list_item_0", jp.cylevia.teachme_biz.R.layout.dialog_subfolder_list_item);
      sKeys.put("layout/dialog_user_menu_0", jp.cylevia.teachme_biz.R.layout.dialog_user_menu);
      sKeys.put("layout/dialog_video_speed_control_0", jp.cylevia.teachme_biz.R.layout.dialog_video_speed_control);
      sKeys.put("layout/edit_contents_0", jp.cylevia.teachme_biz.R.layout.edit_contents);
      sKeys.put("layout/folder_list_bookmark_item_0", jp.cylevia.teachme_biz.R.layout.folder_list_bookmark_item);
      sKeys.put("layout/folder_list_item_0", jp.cylevia.teachme_biz.R.layout.folder_list_item);
      sKeys.put("layout/fragment_browse_folder_list_0", jp.cylevia.teachme_biz.R.layout.fragment_browse_folder_list);
      sKeys.put("layout/fragment_course_detail_0", jp.cylevia.teachme_biz.R.layout.fragment_course_detail);
      sKeys.put("layout/fragment_course_list_0", jp.cylevia.teachme_biz.R.layout.fragment_course_list);
      sKeys.put("layout/fragment_folder_0", jp.cylevia.teachme_biz.R.layout.fragment_folder);
      sKeys.put("layout/fragment_group_existence_confirmation_0", jp.cylevia.teachme_biz.R.layout.fragment_group_existence_confirmation);
      sKeys.put("layout/fragment_home_0", jp.cylevia.teachme_biz.R.layout.fragment_home);
      sKeys.put("layout/fragment_latest_published_manual_list_0", jp.cylevia.teachme_biz.R.layout.fragment_latest_published_manual_list);
      sKeys.put("layout/fragment_login_0", jp.cylevia.teachme_biz.R.layout.fragment_login);
      sKeys.put("layout/fragment_manual_list_0", jp.cylevia.teachme_biz.R.layout.fragment_manual_list);
      sKeys.put("layout/fragment_manual_search_criteria_0", jp.cylevia.teachme_biz.R.layout.fragment_manual_search_criteria);
      sKeys.put("layout/fragment_manual_search_result_0", jp.cylevia.teachme_biz.R.layout.fragment_manual_search_result);
      sKeys.put("layout/fragment_published_manual_list_0", jp.cylevia.teachme_biz.R.layout.fragment_published_manual_list);
      sKeys.put("layout/fragment_recently_viewed_published_manual_list_0", jp.cylevia.teachme_biz.R.layout.fragment_recently_viewed_published_manual_list);
      sKeys.put("layout/fragment_snapshot_preview_0", jp.cylevia.teachme_biz.R.layout.fragment_snapshot_preview);
      sKeys.put("layout/fragment_subfolder_0", jp.cylevia.teachme_biz.R.layout.fragment_subfolder);
      sKeys.put("layout/fragment_subfolder_list_0", jp.cylevia.teachme_biz.R.layout.fragment_subfolder_list);
      sKeys.put("layout/item_activity_icon_container_0", jp.cylevia.teachme_biz.R.layout.item_activity_icon_container);
      sKeys.put("layout/item_folder_0", jp.cylevia.teachme_biz.R.layout.item_folder);
      sKeys.put("layout/item_home_new_manual_0", jp.cylevia.teachme_biz.R.layout.item_home_new_manual);
      sKeys.put("layout/item_home_new_manual_label_0", jp.cylevia.teachme_biz.R.layout.item_home_new_manual_label);
      sKeys.put("layout/item_home_new_manual_see_more_0", jp.cylevia.teachme_biz.R.layout.item_home_new_manual_see_more);
      sKeys.put("layout/item_home_quick_access_0", jp.cylevia.teachme_biz.R.layout.item_home_quick_access);
      sKeys.put("layout/item_home_recently_viewed_manual_0", jp.cylevia.teachme_biz.R.layout.item_home_recently_viewed_manual);
      sKeys.put("layout/item_home_recently_viewed_manuals_0", jp.cylevia.teachme_biz.R.layout.item_home_recently_viewed_manuals);
      sKeys.put("layout/item_modal_bottom_sheet_0", jp.cylevia.teachme_biz.R.layout.item_modal_bottom_sheet);
      sKeys.put("layout/item_published_manual_list_0", jp.cylevia.teachme_biz.R.layout.item_published_manual_list);
      sKeys.put("layout/item_revision_header_0", jp.cylevia.teachme_biz.R.layout.item_revision_header);
      sKeys.put("layout/item_revision_history_0", jp.cylevia.teachme_biz.R.layout.item_revision_history);
      sKeys.put("layout/item_revision_input_0", jp.cylevia.teachme_biz.R.layout.item_revision_input);
      sKeys.put("layout/item_sort_menu_0", jp.cylevia.teachme_biz.R.layout.item_sort_menu);
      sKeys.put("layout/item_sub_folder_0", jp.cylevia.teachme_biz.R.layout.item_sub_folder);
      sKeys.put("layout/item_sub_folder_not_set_0", jp.cylevia.teachme_biz.R.layout.item_sub_folder_not_set);
      sKeys.put("layout/item_video_speed_0", jp.cylevia.teachme_biz.R.layout.item_video_speed);
      sKeys.put("layout/layout_sort_bar_0", jp.cylevia.teachme_biz.R.layout.layout_sort_bar);
      sKeys.put("layout/list_item_button_0", jp.cylevia.teachme_biz.R.layout.list_item_button);
      sKeys.put("layout/molecules_setting_list_parts_base_0", jp.cylevia.teachme_biz.R.layout.molecules_setting_list_parts_base);
      sKeys.put("layout/navibar_0", jp.cylevia.teachme_biz.R.layout.navibar);
      sKeys.put("layout/room_list_header_0", jp.cylevia.teachme_biz.R.layout.room_list_header);
      sKeys.put("layout/search_bar_0", jp.cylevia.teachme_biz.R.layout.search_bar);
      sKeys.put("layout/setting_subfolder_item_0", jp.cylevia.teachme_biz.R.layout.setting_subfolder_item);
      sKeys.put("layout/subfolder_item_all_0", jp.cylevia.teachme_biz.R.layout.subfolder_item_all);
      sKeys.put("layout/subfolder_list_item_0", jp.cylevia.teachme_biz.R.layout.subfolder_list_item);
      sKeys.put("layout/subfolder_unset_list_item_0", jp.cylevia.teachme_biz.R.layout.subfolder_unset_list_item);
      sKeys.put("layout/tablet_folder_list_bookmark_item_0", jp.cylevia.teachme_biz.R.layout.tablet_folder_list_bookmark_item);
      sKeys.put("layout/tablet_folder_list_item_0", jp.cylevia.teachme_biz.R.layout.tablet_folder_list_item);
      sKeys.put("layout/tablet_subfolder_list_item_0", jp.cylevia.teachme_biz.R.layout.tablet_subfolder_list_item);
      sKeys.put("layout/tablet_subfolder_unset_list_item_0", jp.cylevia.teachme_biz.R.layout.tablet_subfolder_unset_list_item);
      sKeys.put("layout/view_congratulations_0", jp.cylevia.teachme_biz.R.layout.view_congratulations);
      sKeys.put("layout/view_exoplayer_controller_0", jp.cylevia.teachme_biz.R.layout.view_exoplayer_controller);
      sKeys.put("layout/view_list_empty_0", jp.cylevia.teachme_biz.R.layout.view_list_empty);
      sKeys.put("layout/view_preview_0", jp.cylevia.teachme_biz.R.layout.view_preview);
      sKeys.put("layout/view_preview_marking_edit_0", jp.cylevia.teachme_biz.R.layout.view_preview_marking_edit);
      sKeys.put("layout/view_snapshot_footer_0", jp.cylevia.teachme_biz.R.layout.view_snapshot_footer);
      sKeys.put("layout/view_time_line_marking_0", jp.cylevia.teachme_biz.R.layout.view_time_line_marking);
      sKeys.put("layout/view_timeline_0", jp.cylevia.teachme_biz.R.layout.view_timeline);
      sKeys.put("layout/view_top_navigation_0", jp.cylevia.teachme_biz.R.layout.view_top_navigation);
      sKeys.put("layout/view_training_user_0", jp.cylevia.teachme_biz.R.layout.view_training_user);
      // This is the last of the 94 entries. A new layout needs a tag here as well as a constant, a
      // lookup put and a dispatch case, or getLayoutId will return 0 for its tag.
      sKeys.put("layout/view_video_range_selection_0", jp.cylevia.teachme_biz.R.layout.view_video_range_selection);
    }
  }
}
