/*
 * Shows one submenu screen whose icons and navigation depend on the screen type and title read
 * from the fragment arguments. onCreate stores those two values. onViewCreated then draws a
 * bordered background, sets the title, fills seven category image slots and two submenu image
 * slots from per-type icon tables, and attaches click listeners that receive this fragment, the
 * root view and an index. navigateToScreen turns the stored type plus an item number into a sub
 * type and a destination, then navigates with a bundle carrying the type, sub type and title.
 * Views are looked up through findCachedView, whose map lasts only as long as the view hierarchy
 * and is emptied in onDestroyView.
 */
package com.melvobex.mudit.dslate.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.melvobex.mudit.dslate.R;

import java.util.LinkedHashMap;
import java.util.Objects;

import app.symetro.ActionClickListener;
import app.symetro.SubMenuClickListener;
import app.symetro.SubMenuItemListener;
import app.ui.AppUtils;

public final class SubMenuFragment extends Fragment {

    /**
     * Stays null only when the fragment has no arguments. When arguments exist without
     * SCREEN_TYPE, Bundle.getInt gives 0, which falls to the default icon tables and to sub type
     * -1.
     */
    public Integer screenType;
    public String screenTitle;
    /**
     * Maps a view id, autoboxed to Integer, to the View found for it; the raw type leaves the
     * casts at each use to decide the view class. Entries belong to the current view hierarchy
     * only.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();

    // An icon id of -1 hides the view; null leaves the current image shown.
    public static void applyIcon(ImageView imageView, Integer iconId) {
        // The != -1 test is only reached when iconId is non-null, so unboxing cannot fail. Any
        // other id makes a slot visible again even if an earlier call hid it.
        if (iconId == null || iconId != -1) {
            imageView.setVisibility(View.VISIBLE);
            if (iconId != null) {
                imageView.setImageResource(iconId);
            }
        } else {
            imageView.setVisibility(View.GONE);
        }
    }


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle args = getArguments();
        // Without arguments both fields stay null, which leaves the icon tables null and makes
        // navigateToScreen throw.
        if (args != null) {
            this.screenType = args.getInt("SCREEN_TYPE");
            this.screenTitle = args.getString("SCREEN_TITLE");
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the cached views keeps findCachedView from returning views of a destroyed
        // layout when the fragment's view is created again, for example on returning from the back
        // stack.
        viewCache.clear();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, not once, so the system UI is hidden again each time this screen
        // comes back to the front.
        AppUtils.hideSystemUi(getActivity());
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        int bgColor = ContextCompat.getColor(requireContext(), R.color.bg_color_submenu);
        // getView() already returns the inflated layout here, so findCachedView can resolve ids.
        // Every id used in this method must exist in fragment_sub_menu, because each result is
        // cast and used without a null check.
        AppUtils.setBorderedBackground(requireActivity(), (LinearLayout) findCachedView(R.id.contentLayout), bgColor, bgColor, 1, 16.0f);

        ((TextView) findCachedView(R.id.txtVwTitle)).setText(this.screenTitle);
        ((ImageView) findCachedView(R.id.imgVwBack)).setOnClickListener(new ActionClickListener(3, view));

        // Each table holds seven entries in slot order imgVwCategory1 to imgVwCategory7, and -1
        // hides that slot. For 1004, slots 1 to 3 get their own icons, slots 4 to 6 are hidden and
        // slot 7 shows icon16, while 1012 hides slot 7 as well.
        Integer[] categoryIcons = null;
        Number type = this.screenType;
        if (type != null) {
            int typeValue = type.intValue();
            Integer icon11 = Integer.valueOf(R.mipmap.submenu_icon11);
            Integer icon12 = Integer.valueOf(R.mipmap.submenu_icon12);
            Integer icon13 = Integer.valueOf(R.mipmap.submenu_icon13);
            Integer icon14 = Integer.valueOf(R.mipmap.submenu_icon14);
            Integer icon15 = Integer.valueOf(R.mipmap.submenu_icon15);
            Integer icon16 = Integer.valueOf(R.mipmap.submenu_icon16);
            Integer hidden = -1;

            // Types not listed, such as 1006 or 0, take the default table, which holds the same
            // icons as 1001.
            switch (typeValue) {
                case 1001:
                    categoryIcons = new Integer[]{icon11, icon12, icon13, icon14, icon15, hidden, icon16};
                    break;
                case 1002:
                    categoryIcons = new Integer[]{Integer.valueOf(R.mipmap.submenu_icon21), Integer.valueOf(R.mipmap.submenu_icon22), Integer.valueOf(R.mipmap.submenu_icon23), hidden, Integer.valueOf(R.mipmap.submenu_icon25), hidden, icon16};
                    break;
                case 1003:
                    categoryIcons = new Integer[]{Integer.valueOf(R.mipmap.submenu_icon31), Integer.valueOf(R.mipmap.submenu_icon32), Integer.valueOf(R.mipmap.submenu_icon33), Integer.valueOf(R.mipmap.submenu_icon34), hidden, hidden, icon16};
                    break;
                case 1004:
                    categoryIcons = new Integer[]{Integer.valueOf(R.mipmap.submenu_icon41), Integer.valueOf(R.mipmap.submenu_icon42), Integer.valueOf(R.mipmap.submenu_icon43), hidden, hidden, hidden, icon16};
                    break;
                case 1005:
                    categoryIcons = new Integer[]{Integer.valueOf(R.mipmap.submenu_icon51), Integer.valueOf(R.mipmap.submenu_icon52), hidden, hidden, hidden, hidden, icon16};
                    break;
                case 1007:
                    categoryIcons = new Integer[]{Integer.valueOf(R.mipmap.submenu_icon71), Integer.valueOf(R.mipmap.submenu_icon72), hidden, hidden, hidden, hidden, icon16};
                    break;
                case 1008:
                    categoryIcons = new Integer[]{Integer.valueOf(R.mipmap.submenu_icon81), Integer.valueOf(R.mipmap.submenu_icon82), hidden, hidden, hidden, hidden, icon16};
                    break;
                case 1009:
                    categoryIcons = new Integer[]{Integer.valueOf(R.mipmap.submenu_icon91), Integer.valueOf(R.mipmap.submenu_icon92), Integer.valueOf(R.mipmap.submenu_icon93), Integer.valueOf(R.mipmap.submenu_icon94), Integer.valueOf(R.mipmap.submenu_icon95), Integer.valueOf(R.mipmap.submenu_icon96), icon16};
                    break;
                case 1010:
                    categoryIcons = new Integer[]{Integer.valueOf(R.mipmap.submenu_icon101), Integer.valueOf(R.mipmap.submenu_icon102), hidden, hidden, hidden, hidden, icon16};
                    break;
                case 1011:
                    categoryIcons = new Integer[]{Integer.valueOf(R.mipmap.submenu_icon111), Integer.valueOf(R.mipmap.submenu_icon112), hidden, hidden, hidden, hidden, icon16};
                    break;
                case 1012:
                    categoryIcons = new Integer[]{Integer.valueOf(R.mipmap.submenu_icon121), Integer.valueOf(R.mipmap.submenu_icon122), Integer.valueOf(R.mipmap.submenu_icon123), hidden, hidden, hidden, hidden};
                    break;
                default:
                    categoryIcons = new Integer[]{Integer.valueOf(R.mipmap.submenu_icon11), Integer.valueOf(R.mipmap.submenu_icon12), Integer.valueOf(R.mipmap.submenu_icon13), Integer.valueOf(R.mipmap.submenu_icon14), Integer.valueOf(R.mipmap.submenu_icon15), hidden, Integer.valueOf(R.mipmap.submenu_icon16)};
            }
        }
        // With a null screenType the table stays null and every slot receives null, which keeps it
        // visible with the image set in the layout.
        ImageView categoryView1 = (ImageView) findCachedView(R.id.imgVwCategory1);
        applyIcon(categoryView1, categoryIcons != null ? categoryIcons[0] : null);
        ImageView categoryView2 = (ImageView) findCachedView(R.id.imgVwCategory2);
        applyIcon(categoryView2, categoryIcons != null ? categoryIcons[1] : null);
        ImageView categoryView3 = (ImageView) findCachedView(R.id.imgVwCategory3);
        applyIcon(categoryView3, categoryIcons != null ? categoryIcons[2] : null);
        ImageView categoryView4 = (ImageView) findCachedView(R.id.imgVwCategory4);
        applyIcon(categoryView4, categoryIcons != null ? categoryIcons[3] : null);
        ImageView categoryView5 = (ImageView) findCachedView(R.id.imgVwCategory5);
        applyIcon(categoryView5, categoryIcons != null ? categoryIcons[4] : null);
        ImageView categoryView6 = (ImageView) findCachedView(R.id.imgVwCategory6);
        applyIcon(categoryView6, categoryIcons != null ? categoryIcons[5] : null);
        ImageView categoryView7 = (ImageView) findCachedView(R.id.imgVwCategory7);
        applyIcon(categoryView7, categoryIcons != null ? categoryIcons[6] : null);

        // A second table, chosen by the same screen type, fills the two submenu slots
        // imgVwSubMenu1a and imgVwSubMenu1b. Its entries are never -1, so both slots stay visible.
        // Type 1007 reuses icons from types 1001 and 1003 rather than having its own.
        Integer[] subMenuIcons = null;
        Number subMenuType = this.screenType;
        if (subMenuType != null) {
            int subMenuTypeValue = subMenuType.intValue();
            Integer icon1a = Integer.valueOf(R.mipmap.submenu_icon1a);
            Integer icon1b = Integer.valueOf(R.mipmap.submenu_icon1b);
            Integer icon3b = Integer.valueOf(R.mipmap.submenu_icon3b);

            switch (subMenuTypeValue) {
                case 1001:
                    subMenuIcons = new Integer[]{icon1a, icon1b};
                    break;
                case 1002:
                    subMenuIcons = new Integer[]{Integer.valueOf(R.mipmap.submenu_icon2a), Integer.valueOf(R.mipmap.submenu_icon2b)};
                    break;
                case 1003:
                    subMenuIcons = new Integer[]{Integer.valueOf(R.mipmap.submenu_icon3a), icon3b};
                    break;
                case 1004:
                    subMenuIcons = new Integer[]{Integer.valueOf(R.mipmap.submenu_icon4a), Integer.valueOf(R.mipmap.submenu_icon4b)};
                    break;
                case 1005:
                    subMenuIcons = new Integer[]{Integer.valueOf(R.mipmap.submenu_icon5a), Integer.valueOf(R.mipmap.submenu_icon5b)};
                    break;
                case 1007:
                    subMenuIcons = new Integer[]{icon1b, icon3b};
                    break;
                case 1008:
                    subMenuIcons = new Integer[]{Integer.valueOf(R.mipmap.submenu_icon8a), Integer.valueOf(R.mipmap.submenu_icon8b)};
                    break;
                case 1009:
                    subMenuIcons = new Integer[]{Integer.valueOf(R.mipmap.submenu_icon9a), Integer.valueOf(R.mipmap.submenu_icon9b)};
                    break;
                case 1010:
                    subMenuIcons = new Integer[]{Integer.valueOf(R.mipmap.submenu_icon10a), Integer.valueOf(R.mipmap.submenu_icon10b)};
                    break;
                case 1011:
                    subMenuIcons = new Integer[]{Integer.valueOf(R.mipmap.submenu_icon11a), Integer.valueOf(R.mipmap.submenu_icon11b)};
                    break;
                case 1012:
                    subMenuIcons = new Integer[]{Integer.valueOf(R.mipmap.submenu_icon12a), Integer.valueOf(R.mipmap.submenu_icon12b)};
                    break;
                default:
                    subMenuIcons = new Integer[]{icon1a, icon1b};
            }
        }
        ImageView subMenuView1 = (ImageView) findCachedView(R.id.imgVwSubMenu1a);
        applyIcon(subMenuView1, subMenuIcons != null ? subMenuIcons[0] : null);
        ImageView subMenuView2 = (ImageView) findCachedView(R.id.imgVwSubMenu1b);
        applyIcon(subMenuView2, subMenuIcons != null ? subMenuIcons[1] : null);

        ((ImageView) findCachedView(R.id.imgVwCategory1)).setOnClickListener(new SubMenuClickListener(this, view, 0));
        ((ImageView) findCachedView(R.id.imgVwCategory2)).setOnClickListener(new SubMenuItemListener(this, view, 0));
        ((ImageView) findCachedView(R.id.imgVwCategory3)).setOnClickListener(new SubMenuClickListener(this, view, 1));
        ((ImageView) findCachedView(R.id.imgVwCategory4)).setOnClickListener(new SubMenuItemListener(this, view, 1));
        ((ImageView) findCachedView(R.id.imgVwCategory5)).setOnClickListener(new SubMenuClickListener(this, view, 2));
        ((ImageView) findCachedView(R.id.imgVwCategory6)).setOnClickListener(new SubMenuItemListener(this, view, 2));
        ((ImageView) findCachedView(R.id.imgVwCategory7)).setOnClickListener(new SubMenuClickListener(this, view, 3));
    }

    /**
     * Returns the cached view for an id, or looks it up under getView() and caches it. Null comes
     * back when there is no view yet, or no longer, or when the id is not in the layout. Such
     * misses are not cached, so a later call retries the lookup.
     */
    public final View findCachedView(int id) {
        LinkedHashMap map = this.viewCache;
        View view = (View) map.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            if (view == null) {
                return null;
            }
            map.put(id, view);
        }
        return view;
    }

    /**
     * A public no-argument constructor lets the framework recreate the fragment by reflection, for
     * example after a configuration change; its state then comes back through the arguments
     * bundle.
     */
    public SubMenuFragment() {
        super();
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching here as well would give the view a parent twice.
        return inflater.inflate(R.layout.fragment_sub_menu, container, false);
    }

    // destination: 3 = filmstrip, 4 = grid view, 5 = quiz; screen type 1009 picks it from the item.
    public final void navigateToScreen(View view, int destination, int item) {
        Bundle bundle = new Bundle();
        Integer screenType = this.screenType;
        // Throws NullPointerException when no arguments were supplied, before any navigation
        // happens.
        Objects.requireNonNull(screenType);
        bundle.putInt("SCREEN_TYPE", screenType);

        // The sub type is the screen type times 100 plus a running number, so 1001 with item 2
        // gives 100102. The running number is not the item itself: 1002 with item 3 gives 100202,
        // and item 2 on 1002 gives -1. Any type or item without an entry yields -1.
        int typeValue = screenType;
        int subType;
        if (typeValue != 1009) {
            if (typeValue != 1012) {
                switch (typeValue) {
                    case 1001:
                        if (item == 1) {
                            subType = 100101;
                            break;
                        } else if (item == 2) {
                            subType = 100102;
                            break;
                        } else if (item == 3) {
                            subType = 100103;
                            break;
                        } else {
                            subType = -1;
                            break;
                        }
                    case 1002:
                        if (item == 1) {
                            subType = 100201;
                            break;
                        } else if (item == 3) {
                            subType = 100202;
                            break;
                        } else {
                            subType = -1;
                            break;
                        }
                    case 1003:
                        if (item == 1) {
                            subType = 100301;
                            break;
                        } else if (item == 2) {
                            subType = 100302;
                            break;
                        } else {
                            subType = -1;
                            break;
                        }
                    case 1004:
                        if (item == 1) {
                            subType = 100401;
                            break;
                        } else {
                            subType = -1;
                            break;
                        }
                    default:
                        subType = -1;
                        break;
                }
            } else {
                if (item == 1) {
                    subType = 101201;
                } else {
                    subType = -1;
                }
            }
        } else {
            // For 1009, items 1 and 2 share 100902 and items 3 and 4 share 100903. Every other
            // item, including 0, maps to 100901 rather than -1.
            if (item == 1 || item == 2) {
                subType = 100902;
            } else if (item == 3 || item == 4) {
                subType = 100903;
            } else {
                subType = 100901;
            }
        }
        bundle.putInt("SCREEN_SUB_TYPE", subType);

        String title = this.screenTitle;
        // A missing SCREEN_TITLE argument makes this throw after the sub type is worked out, so
        // the title is required as well as the type.
        Objects.requireNonNull(title);
        bundle.putString("SCREEN_TITLE", title);

        int target = destination;
        // For 1009 the passed destination is ignored on items 1 to 4: items 1 and 3 go to the
        // filmstrip, and items 2 and 4 go to the grid. Other items keep the caller's value.
        if (screenType != null && screenType == 1009) {
            if (item == 1) {
                target = 3;
            } else if (item == 2) {
                target = 4;
            } else if (item == 3) {
                target = 3;
            } else if (item == 4) {
                target = 4;
            }
        }

        // A target other than 3, 4 or 5 matches no branch, and the call does nothing.
        if (target == 3) {
            // Exceptions are printed and swallowed, so a failed navigation leaves the user on this
            // screen. That happens, for example, when findNavController finds no NavController for
            // the view, or when the current destination does not have this action.
            try {
                Navigation.findNavController(view).navigate(R.id.action_subMenuFragment_to_filstripFragment, bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (target == 4) {
            try {
                Navigation.findNavController(view).navigate(R.id.action_subMenuFragment_to_gridViewFragment, bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (target == 5) {
            try {
                Navigation.findNavController(view).navigate(R.id.action_subMenuFragment_to_quizFragment, bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
