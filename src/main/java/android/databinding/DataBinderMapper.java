/*
 * Lets a caller go from a layout tag to a layout resource id, from that id to the generated class
 * that binds a given view, and from a variable id to a variable name. The id that getLayoutId
 * returns is the same R.layout constant the id switch compares against, so the two can be chained.
 * A tag that yields 0 then ends in that switch's null return. The variable names sit in a static
 * array inside a nested class, and no method here writes to it. Calls therefore need no set order,
 * and each answer depends only on its arguments.
 */
package android.databinding;

/**
 * Lookup tables for this app's data binding: layout id to binding class, layout tag to layout id,
 * and variable id to variable name. The tables are written out by hand as switches and an array,
 * so each new layout or variable needs an entry in the matching place.
 */
class DataBinderMapper
{
    /**
     * A static final int set from a literal is a compile-time constant, so any class that reads it
     * gets 15 copied in when it is compiled. After changing the value, those classes must be
     * recompiled to see the new one.
     */
    final static int TARGET_MIN_SDK = 15;
    /**
     * The class has no instance fields, so every instance answers every call the same way, and one
     * instance can serve any number of lookups.
     */
    public DataBinderMapper (){
    }

    // Creates the binding for the given layout id, or null if the layout has no binding.
    public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View view, int layoutId)
    {
            // Case labels are the app's R.layout constants. The switch only compiles while they
            // stay compile-time constants, and two layouts sharing an id would be a duplicate
            // label. Any id not listed, including 0 or a negative value, falls through to the null
            // below.
            switch(layoutId) {
                // Binding class names do not follow layout names one for one. activity_add_addr
                // gives AddAddrBinding, activity_commodity gives CommodityBinding and
                // activity_question gives QuestionBinding. Copy the exact class name when adding a
                // case.
                case  com.elnodor.xrsd.R.layout.activity_add_addr:
                    // Each case passes the same two arguments to one class's static bind, view
                    // first and component second. Nothing here checks that the view was inflated
                    // from the matching layout: the id alone chooses the class.
                    return com.elnodor.xrsd.databinding.AddAddrBinding.bind(view, bindingComponent);
                // activity_addr keeps the Activity prefix in ActivityAddrBinding, while
                // activity_add_addr just above drops it. Neither a neighbouring case nor a naming
                // rule tells the class for a new layout.
                case  com.elnodor.xrsd.R.layout.activity_addr:
                    return com.elnodor.xrsd.databinding.ActivityAddrBinding.bind(view, bindingComponent);
                case  com.elnodor.xrsd.R.layout.activity_buy_detail:
                    return com.elnodor.xrsd.databinding.ActivityBuyDetailBinding.bind(view, bindingComponent);
                case  com.elnodor.xrsd.R.layout.activity_commodity:
                    return com.elnodor.xrsd.databinding.CommodityBinding.bind(view, bindingComponent);
                case  com.elnodor.xrsd.R.layout.activity_exchange:
                    return com.elnodor.xrsd.databinding.ActivityExchangeBinding.bind(view, bindingComponent);
                // activity_feedback also drops the prefix and binds with FeedbackBinding, and
                // activity_leaks_back on the next case gives LeaksBackBinding.
                case  com.elnodor.xrsd.R.layout.activity_feedback:
                    return com.elnodor.xrsd.databinding.FeedbackBinding.bind(view, bindingComponent);
                case  com.elnodor.xrsd.R.layout.activity_leaks_back:
                    return com.elnodor.xrsd.databinding.LeaksBackBinding.bind(view, bindingComponent);
                // Every return hands back its specific subclass through the ViewDataBinding return
                // type. A caller that needs the generated fields must cast to the class named in
                // that case, here ActivityLoginBinding.
                case  com.elnodor.xrsd.R.layout.activity_login:
                    return com.elnodor.xrsd.databinding.ActivityLoginBinding.bind(view, bindingComponent);
                case  com.elnodor.xrsd.R.layout.activity_main:
                    return com.elnodor.xrsd.databinding.ActivityMainBinding.bind(view, bindingComponent);
                case  com.elnodor.xrsd.R.layout.activity_mine:
                    return com.elnodor.xrsd.databinding.ActivityMineBinding.bind(view, bindingComponent);
                case  com.elnodor.xrsd.R.layout.activity_open_shop:
                    return com.elnodor.xrsd.databinding.ActivityOpenShopBinding.bind(view, bindingComponent);
                // activity_order and activity_order_detail are two separate ids with two classes,
                // ActivityOrderBinding and ActivityOrderDetailBinding. A label matches only its
                // own int, never one that merely shares a name prefix.
                case  com.elnodor.xrsd.R.layout.activity_order:
                    return com.elnodor.xrsd.databinding.ActivityOrderBinding.bind(view, bindingComponent);
                case  com.elnodor.xrsd.R.layout.activity_order_detail:
                    return com.elnodor.xrsd.databinding.ActivityOrderDetailBinding.bind(view, bindingComponent);
                case  com.elnodor.xrsd.R.layout.activity_pay_account:
                    return com.elnodor.xrsd.databinding.ActivityPayAccountBinding.bind(view, bindingComponent);
                case  com.elnodor.xrsd.R.layout.activity_question:
                    return com.elnodor.xrsd.databinding.QuestionBinding.bind(view, bindingComponent);
                // activity_recommend binds with RecommendBinding, prefix dropped. The four layouts
                // from activity_register to activity_setting below follow the same pattern:
                // RegisterBinding, RegularBinding, SearchBinding and SettingBinding.
                case  com.elnodor.xrsd.R.layout.activity_recommend:
                    return com.elnodor.xrsd.databinding.RecommendBinding.bind(view, bindingComponent);
                case  com.elnodor.xrsd.R.layout.activity_recycler:
                    // activity_recycler binds with RecyclerBinding2, while the recycler layout
                    // further down binds with RecyclerBinding. Swapping the two would bind a view
                    // with the other layout's class.
                    return com.elnodor.xrsd.databinding.RecyclerBinding2.bind(view, bindingComponent);
                case  com.elnodor.xrsd.R.layout.activity_register:
                    return com.elnodor.xrsd.databinding.RegisterBinding.bind(view, bindingComponent);
                case  com.elnodor.xrsd.R.layout.activity_regular:
                    return com.elnodor.xrsd.databinding.RegularBinding.bind(view, bindingComponent);
                case  com.elnodor.xrsd.R.layout.activity_search:
                    return com.elnodor.xrsd.databinding.SearchBinding.bind(view, bindingComponent);
                case  com.elnodor.xrsd.R.layout.activity_setting:
                    return com.elnodor.xrsd.databinding.SettingBinding.bind(view, bindingComponent);
                // activity_sf goes back to the prefixed form, ActivitySfBinding, right after
                // SettingBinding. activity_shop_detail, activity_splash,
                // activity_submit_leaks_back and activity_test keep the prefix as well.
                case  com.elnodor.xrsd.R.layout.activity_sf:
                    return com.elnodor.xrsd.databinding.ActivitySfBinding.bind(view, bindingComponent);
                case  com.elnodor.xrsd.R.layout.activity_shop_detail:
                    return com.elnodor.xrsd.databinding.ActivityShopDetailBinding.bind(view, bindingComponent);
                case  com.elnodor.xrsd.R.layout.activity_splash:
                    return com.elnodor.xrsd.databinding.ActivitySplashBinding.bind(view, bindingComponent);
                case  com.elnodor.xrsd.R.layout.activity_submit_leaks_back:
                    return com.elnodor.xrsd.databinding.ActivitySubmitLeaksBackBinding.bind(view, bindingComponent);
                case  com.elnodor.xrsd.R.layout.activity_test:
                    return com.elnodor.xrsd.databinding.ActivityTestBinding.bind(view, bindingComponent);
                case  com.elnodor.xrsd.R.layout.activity_web:
                    // The id comes from the app's R like every other case, but the binding class
                    // lives in the cyw.itwukai.com.clibrary package. The same holds for
                    // dialog_alter, line, recycler_footer and recycler_header.
                    return cyw.itwukai.com.clibrary.databinding.ActivityWebBinding.bind(view, bindingComponent);
                // activity_wish drops the prefix again and binds with WishBinding.
                case  com.elnodor.xrsd.R.layout.activity_wish:
                    return com.elnodor.xrsd.databinding.WishBinding.bind(view, bindingComponent);
                // From here on the layouts have no activity_ prefix. Most class names are the
                // layout name in camel case with Binding appended, as addr_item giving
                // AddrItemBinding.
                case  com.elnodor.xrsd.R.layout.addr_item:
                    return com.elnodor.xrsd.databinding.AddrItemBinding.bind(view, bindingComponent);
                case  com.elnodor.xrsd.R.layout.addr_title_layout:
                    return com.elnodor.xrsd.databinding.AddrTitleLayoutBinding.bind(view, bindingComponent);
                case  com.elnodor.xrsd.R.layout.attr_item:
                    return com.elnodor.xrsd.databinding.AttrItemBinding.bind(view, bindingComponent);
                case  com.elnodor.xrsd.R.layout.car_item:
                    return com.elnodor.xrsd.databinding.CarItemBinding.bind(view, bindingComponent);
                case  com.elnodor.xrsd.R.layout.classify_commodity:
                    return com.elnodor.xrsd.databinding.ClassifyCommodityBinding.bind(view, bindingComponent);
                case  com.elnodor.xrsd.R.layout.classify_item:
                    return com.elnodor.xrsd.databinding.ClassifyItemBinding.bind(view, bindingComponent);
                case  com.elnodor.xrsd.R.layout.classify_shop:
                    return com.elnodor.xrsd.databinding.ClassifyShopBinding.bind(view, bindingComponent);
                case  com.elnodor.xrsd.R.layout.classify_title:
                    return com.elnodor.xrsd.databinding.ClassifyTitleBinding.bind(view, bindingComponent);
                case  com.elnodor.xrsd.R.layout.comment_item:
                    return com.elnodor.xrsd.databinding.CommentItemBinding.bind(view, bindingComponent);
                case  com.elnodor.xrsd.R.layout.comment_list:
                    return com.elnodor.xrsd.databinding.CommentListBinding.bind(view, bindingComponent);
                case  com.elnodor.xrsd.R.layout.commodity_comment:
                    return com.elnodor.xrsd.databinding.CommodityCommentBinding.bind(view, bindingComponent);
                case  com.elnodor.xrsd.R.layout.commodity_item:
                    return com.elnodor.xrsd.databinding.CommodityItemBinding.bind(view, bindingComponent);
                case  com.elnodor.xrsd.R.layout.commodity_list:
                    return com.elnodor.xrsd.databinding.CommodityListBinding.bind(view, bindingComponent);
                // The binding class is named by its full package. A DialogAlterBinding placed in
                // the app's own databinding package would therefore never be returned for this id.
                case  com.elnodor.xrsd.R.layout.dialog_alter:
                    return cyw.itwukai.com.clibrary.databinding.DialogAlterBinding.bind(view, bindingComponent);
                case  com.elnodor.xrsd.R.layout.dialog_income:
                    return com.elnodor.xrsd.databinding.DialogIncomeBinding.bind(view, bindingComponent);
                case  com.elnodor.xrsd.R.layout.dialog_pay_method:
                    return com.elnodor.xrsd.databinding.DialogPayMethodBinding.bind(view, bindingComponent);
                case  com.elnodor.xrsd.R.layout.dialog_pick:
                    return com.elnodor.xrsd.databinding.DialogPickBinding.bind(view, bindingComponent);
                // dialog_pick_item is the first dialog whose class moves Dialog to the end, giving
                // PickItemDialogBinding. dialog_send_time, dialog_share, dialog_standard,
                // dialog_standard2 and dialog_tips do the same. dialog_income, dialog_pay_method
                // and dialog_pick above keep the Dialog prefix.
                case  com.elnodor.xrsd.R.layout.dialog_pick_item:
                    return com.elnodor.xrsd.databinding.PickItemDialogBinding.bind(view, bindingComponent);
                case  com.elnodor.xrsd.R.layout.dialog_send_time:
                    return com.elnodor.xrsd.databinding.SendTimeDialogBinding.bind(view, bindingComponent);
                case  com.elnodor.xrsd.R.layout.dialog_share:
                    return com.elnodor.xrsd.databinding.ShareDialogBinding.bind(view, bindingComponent);
                case  com.elnodor.xrsd.R.layout.dialog_standard:
                    return com.elnodor.xrsd.databinding.StandardDialogBinding.bind(view, bindingComponent);
                // dialog_standard and dialog_standard2 are distinct ids bound by
                // StandardDialogBinding and Standard2DialogBinding. The digit sits before Dialog
                // in the class name but at the end of the layout name.
                case  com.elnodor.xrsd.R.layout.dialog_standard2:
                    return com.elnodor.xrsd.databinding.Standard2DialogBinding.bind(view, bindingComponent);
                case  com.elnodor.xrsd.R.layout.dialog_tips:
                    return com.elnodor.xrsd.databinding.TipsDialogBinding.bind(view, bindingComponent);
                // Every fragment_ layout keeps the Fragment prefix in its class name, unlike many
                // activity_ layouts.
                case  com.elnodor.xrsd.R.layout.fragment_car:
                    return com.elnodor.xrsd.databinding.FragmentCarBinding.bind(view, bindingComponent);
                case  com.elnodor.xrsd.R.layout.fragment_classify:
                    return com.elnodor.xrsd.databinding.FragmentClassifyBinding.bind(view, bindingComponent);
                case  com.elnodor.xrsd.R.layout.fragment_home:
                    return com.elnodor.xrsd.databinding.FragmentHomeBinding.bind(view, bindingComponent);
                // fragment_leaks_back and activity_leaks_back are different ids. This one gives
                // FragmentLeaksBackBinding, the activity layout gives LeaksBackBinding.
                case  com.elnodor.xrsd.R.layout.fragment_leaks_back:
                    return com.elnodor.xrsd.databinding.FragmentLeaksBackBinding.bind(view, bindingComponent);
                case  com.elnodor.xrsd.R.layout.fragment_mine:
                    return com.elnodor.xrsd.databinding.FragmentMineBinding.bind(view, bindingComponent);
                case  com.elnodor.xrsd.R.layout.fragment_order:
                    return com.elnodor.xrsd.databinding.FragmentOrderBinding.bind(view, bindingComponent);
                case  com.elnodor.xrsd.R.layout.fragment_result:
                    return com.elnodor.xrsd.databinding.FragmentResultBinding.bind(view, bindingComponent);
                case  com.elnodor.xrsd.R.layout.fragment_search:
                    return com.elnodor.xrsd.databinding.FragmentSearchBinding.bind(view, bindingComponent);
                // get_coin_head gives GetCoinHeadBinding, while mine_coin_header further down
                // gives MineCoinHeaderBinding. The head and header difference carries from the
                // layout names into the class names, so copy it exactly.
                case  com.elnodor.xrsd.R.layout.get_coin_head:
                    return com.elnodor.xrsd.databinding.GetCoinHeadBinding.bind(view, bindingComponent);
                case  com.elnodor.xrsd.R.layout.gold_item:
                    return com.elnodor.xrsd.databinding.GoldItemBinding.bind(view, bindingComponent);
                case  com.elnodor.xrsd.R.layout.good_item:
                    return com.elnodor.xrsd.databinding.GoodItemBinding.bind(view, bindingComponent);
                case  com.elnodor.xrsd.R.layout.home_title:
                    return com.elnodor.xrsd.databinding.HomeTitleBinding.bind(view, bindingComponent);
                case  com.elnodor.xrsd.R.layout.line:
                    return cyw.itwukai.com.clibrary.databinding.LineBinding.bind(view, bindingComponent);
                case  com.elnodor.xrsd.R.layout.mine_addr:
                    return com.elnodor.xrsd.databinding.MineAddrBinding.bind(view, bindingComponent);
                case  com.elnodor.xrsd.R.layout.mine_coin_header:
                    return com.elnodor.xrsd.databinding.MineCoinHeaderBinding.bind(view, bindingComponent);
                case  com.elnodor.xrsd.R.layout.mine_coin_item:
                    return com.elnodor.xrsd.databinding.MineCoinItemBinding.bind(view, bindingComponent);
                case  com.elnodor.xrsd.R.layout.order_item:
                    return com.elnodor.xrsd.databinding.OrderItemBinding.bind(view, bindingComponent);
                case  com.elnodor.xrsd.R.layout.pay_bottom:
                    return com.elnodor.xrsd.databinding.PayBottomBinding.bind(view, bindingComponent);
                case  com.elnodor.xrsd.R.layout.pay_item:
                    return com.elnodor.xrsd.databinding.PayItemBinding.bind(view, bindingComponent);
                // pay_method and dialog_pay_method are two layouts bound by PayMethodBinding and
                // DialogPayMethodBinding. Picking the wrong one binds a view with the other
                // layout's fields.
                case  com.elnodor.xrsd.R.layout.pay_method:
                    return com.elnodor.xrsd.databinding.PayMethodBinding.bind(view, bindingComponent);
                case  com.elnodor.xrsd.R.layout.price_item:
                    return com.elnodor.xrsd.databinding.PriceItemBinding.bind(view, bindingComponent);
                case  com.elnodor.xrsd.R.layout.question_item:
                    return com.elnodor.xrsd.databinding.QuestionItemBinding.bind(view, bindingComponent);
                case  com.elnodor.xrsd.R.layout.recycler:
                    return com.elnodor.xrsd.databinding.RecyclerBinding.bind(view, bindingComponent);
                // recycler_double has its own case and class, RecyclerDoubleBinding. Sharing the
                // recycler prefix has no effect, since labels compare whole ids.
                case  com.elnodor.xrsd.R.layout.recycler_double:
                    return com.elnodor.xrsd.databinding.RecyclerDoubleBinding.bind(view, bindingComponent);
                // The header and footer bind with classes from the library package. recycler and
                // recycler_double just above use the app's package.
                case  com.elnodor.xrsd.R.layout.recycler_footer:
                    return cyw.itwukai.com.clibrary.databinding.RecyclerFooterBinding.bind(view, bindingComponent);
                case  com.elnodor.xrsd.R.layout.recycler_header:
                    return cyw.itwukai.com.clibrary.databinding.RecyclerHeaderBinding.bind(view, bindingComponent);
                case  com.elnodor.xrsd.R.layout.search_title:
                    return com.elnodor.xrsd.databinding.SearchTitleBinding.bind(view, bindingComponent);
                case  com.elnodor.xrsd.R.layout.send_item:
                    return com.elnodor.xrsd.databinding.SendItemBinding.bind(view, bindingComponent);
                case  com.elnodor.xrsd.R.layout.shop_detail_title:
                    return com.elnodor.xrsd.databinding.ShopDetailTitleBinding.bind(view, bindingComponent);
                case  com.elnodor.xrsd.R.layout.shop_item:
                    return com.elnodor.xrsd.databinding.ShopItemBinding.bind(view, bindingComponent);
                case  com.elnodor.xrsd.R.layout.sort_item:
                    return com.elnodor.xrsd.databinding.SortItemBinding.bind(view, bindingComponent);
                case  com.elnodor.xrsd.R.layout.splash_item:
                    return com.elnodor.xrsd.databinding.SplashItemBinding.bind(view, bindingComponent);
                // standard_item, standard_type_item and dialog_standard are three separate layouts
                // with StandardItemBinding, StandardTypeItemBinding and StandardDialogBinding. The
                // similar names do not share a class.
                case  com.elnodor.xrsd.R.layout.standard_item:
                    return com.elnodor.xrsd.databinding.StandardItemBinding.bind(view, bindingComponent);
                case  com.elnodor.xrsd.R.layout.standard_type_item:
                    return com.elnodor.xrsd.databinding.StandardTypeItemBinding.bind(view, bindingComponent);
                case  com.elnodor.xrsd.R.layout.system_item:
                    return com.elnodor.xrsd.databinding.SystemItemBinding.bind(view, bindingComponent);
                case  com.elnodor.xrsd.R.layout.text_item:
                    return com.elnodor.xrsd.databinding.TextItemBinding.bind(view, bindingComponent);
                // A case added to this switch but missing from getLayoutId can be reached only by
                // passing the id directly. Any lookup that starts from a tag stops at 0 first.
                case  com.elnodor.xrsd.R.layout.type_pick:
                    return com.elnodor.xrsd.databinding.TypePickBinding.bind(view, bindingComponent);
                
            }
        // Unknown ids end here, and so does 0, which getLayoutId returns for a null or unknown
        // tag. A bad tag followed through both methods therefore ends in null rather than an
        // exception. Callers must test for it before use.
        return null;
    }
    /**
     * Always returns null, whatever the views or the previous layout id. No layout can get a
     * binding through this overload.
     */
    android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View[] comboViews, int previousLayoutId) {
        return null;
    }

    // Maps a layout tag to its layout resource id, or 0 if the tag is unknown.
    int getLayoutId(String tag) {
        // A switch on a null String throws NullPointerException, so null is screened off first and
        // answered like an unknown tag.
        if (tag == null) {
            // A null tag thus ends, through getDataBinder, in the same null result as an unknown
            // tag.
            return 0;
        }
        // Only tags of the form "layout/<name>_0" are recognised. The same name with another
        // suffix, or without the "layout/" prefix, falls through to 0. The cases are in no
        // meaningful order, since a String switch matches on content. Every layout handled by the
        // id switch above also has a tag here, so keep the two lists in step when a layout is
        // added or removed.
        switch(tag) {
            // Example: "layout/activity_commodity_0" yields R.layout.activity_commodity, which the
            // id switch then binds with CommodityBinding.
            case "layout/activity_commodity_0":
                return  com.elnodor.xrsd.R.layout.activity_commodity;
            // Matching is exact and case sensitive. "Layout/classify_shop_0", or
            // "layout/classify_shop_0" with a trailing space, both return 0.
            case "layout/classify_shop_0":
                return  com.elnodor.xrsd.R.layout.classify_shop;
            case "layout/pay_method_0":
                return  com.elnodor.xrsd.R.layout.pay_method;
            case "layout/order_item_0":
                return  com.elnodor.xrsd.R.layout.order_item;
            case "layout/text_item_0":
                return  com.elnodor.xrsd.R.layout.text_item;
            case "layout/activity_buy_detail_0":
                return  com.elnodor.xrsd.R.layout.activity_buy_detail;
            case "layout/activity_sf_0":
                return  com.elnodor.xrsd.R.layout.activity_sf;
            case "layout/dialog_pick_item_0":
                // "layout/dialog_pick_item_0" and "layout/dialog_pick_0" further down return
                // different ids. This one leads getDataBinder to PickItemDialogBinding, the other
                // to DialogPickBinding.
                return  com.elnodor.xrsd.R.layout.dialog_pick_item;
            case "layout/activity_order_0":
                return  com.elnodor.xrsd.R.layout.activity_order;
            case "layout/classify_title_0":
                return  com.elnodor.xrsd.R.layout.classify_title;
            case "layout/fragment_search_0":
                return  com.elnodor.xrsd.R.layout.fragment_search;
            // The activity_web tag yields an id from the app's R. That id then selects the
            // library's ActivityWebBinding in getDataBinder.
            case "layout/activity_web_0":
                return  com.elnodor.xrsd.R.layout.activity_web;
            case "layout/activity_setting_0":
                return  com.elnodor.xrsd.R.layout.activity_setting;
            case "layout/send_item_0":
                return  com.elnodor.xrsd.R.layout.send_item;
            case "layout/attr_item_0":
                return  com.elnodor.xrsd.R.layout.attr_item;
            case "layout/fragment_home_0":
                return  com.elnodor.xrsd.R.layout.fragment_home;
            case "layout/mine_coin_item_0":
                return  com.elnodor.xrsd.R.layout.mine_coin_item;
            case "layout/fragment_mine_0":
                return  com.elnodor.xrsd.R.layout.fragment_mine;
            case "layout/commodity_item_0":
                return  com.elnodor.xrsd.R.layout.commodity_item;
            case "layout/dialog_alter_0":
                return  com.elnodor.xrsd.R.layout.dialog_alter;
            case "layout/commodity_list_0":
                return  com.elnodor.xrsd.R.layout.commodity_list;
            case "layout/activity_submit_leaks_back_0":
                return  com.elnodor.xrsd.R.layout.activity_submit_leaks_back;
            case "layout/recycler_header_0":
                return  com.elnodor.xrsd.R.layout.recycler_header;
            case "layout/home_title_0":
                return  com.elnodor.xrsd.R.layout.home_title;
            case "layout/search_title_0":
                return  com.elnodor.xrsd.R.layout.search_title;
            case "layout/good_item_0":
                return  com.elnodor.xrsd.R.layout.good_item;
            // This tag and "layout/dialog_standard_0" differ only by the digit and return two
            // different ids. A String case label may appear only once, so a repeated tag fails to
            // compile instead of silently shadowing another.
            case "layout/dialog_standard2_0":
                return  com.elnodor.xrsd.R.layout.dialog_standard2;
            case "layout/splash_item_0":
                return  com.elnodor.xrsd.R.layout.splash_item;
            // "layout/recycler_0" gives R.layout.recycler, which getDataBinder binds with
            // RecyclerBinding.
            case "layout/recycler_0":
                return  com.elnodor.xrsd.R.layout.recycler;
            case "layout/fragment_car_0":
                return  com.elnodor.xrsd.R.layout.fragment_car;
            case "layout/price_item_0":
                return  com.elnodor.xrsd.R.layout.price_item;
            case "layout/activity_login_0":
                return  com.elnodor.xrsd.R.layout.activity_login;
            case "layout/type_pick_0":
                return  com.elnodor.xrsd.R.layout.type_pick;
            case "layout/car_item_0":
                return  com.elnodor.xrsd.R.layout.car_item;
            case "layout/shop_item_0":
                return  com.elnodor.xrsd.R.layout.shop_item;
            case "layout/activity_pay_account_0":
                return  com.elnodor.xrsd.R.layout.activity_pay_account;
            case "layout/activity_open_shop_0":
                return  com.elnodor.xrsd.R.layout.activity_open_shop;
            case "layout/activity_addr_0":
                return  com.elnodor.xrsd.R.layout.activity_addr;
            case "layout/activity_search_0":
                return  com.elnodor.xrsd.R.layout.activity_search;
            case "layout/activity_question_0":
                return  com.elnodor.xrsd.R.layout.activity_question;
            case "layout/activity_recycler_0":
                // Traced through both methods: "layout/activity_recycler_0" returns
                // R.layout.activity_recycler, and getDataBinder then returns RecyclerBinding2, not
                // RecyclerBinding.
                return  com.elnodor.xrsd.R.layout.activity_recycler;
            case "layout/sort_item_0":
                return  com.elnodor.xrsd.R.layout.sort_item;
            case "layout/comment_item_0":
                return  com.elnodor.xrsd.R.layout.comment_item;
            case "layout/activity_feedback_0":
                return  com.elnodor.xrsd.R.layout.activity_feedback;
            case "layout/standard_item_0":
                return  com.elnodor.xrsd.R.layout.standard_item;
            case "layout/comment_list_0":
                return  com.elnodor.xrsd.R.layout.comment_list;
            case "layout/dialog_pay_method_0":
                return  com.elnodor.xrsd.R.layout.dialog_pay_method;
            case "layout/dialog_pick_0":
                return  com.elnodor.xrsd.R.layout.dialog_pick;
            case "layout/standard_type_item_0":
                return  com.elnodor.xrsd.R.layout.standard_type_item;
            case "layout/gold_item_0":
                return  com.elnodor.xrsd.R.layout.gold_item;
            case "layout/activity_main_0":
                return  com.elnodor.xrsd.R.layout.activity_main;
            case "layout/activity_mine_0":
                return  com.elnodor.xrsd.R.layout.activity_mine;
            case "layout/dialog_send_time_0":
                return  com.elnodor.xrsd.R.layout.dialog_send_time;
            case "layout/activity_shop_detail_0":
                return  com.elnodor.xrsd.R.layout.activity_shop_detail;
            case "layout/activity_exchange_0":
                return  com.elnodor.xrsd.R.layout.activity_exchange;
            case "layout/dialog_tips_0":
                return  com.elnodor.xrsd.R.layout.dialog_tips;
            case "layout/classify_commodity_0":
                return  com.elnodor.xrsd.R.layout.classify_commodity;
            // The shortest tag, "layout/line_0", returns R.layout.line, which getDataBinder binds
            // with the library's LineBinding.
            case "layout/line_0":
                return  com.elnodor.xrsd.R.layout.line;
            case "layout/activity_test_0":
                return  com.elnodor.xrsd.R.layout.activity_test;
            case "layout/pay_bottom_0":
                return  com.elnodor.xrsd.R.layout.pay_bottom;
            case "layout/addr_item_0":
                return  com.elnodor.xrsd.R.layout.addr_item;
            case "layout/recycler_footer_0":
                return  com.elnodor.xrsd.R.layout.recycler_footer;
            case "layout/activity_wish_0":
                return  com.elnodor.xrsd.R.layout.activity_wish;
            case "layout/fragment_classify_0":
                return  com.elnodor.xrsd.R.layout.fragment_classify;
            case "layout/commodity_comment_0":
                return  com.elnodor.xrsd.R.layout.commodity_comment;
            case "layout/dialog_income_0":
                return  com.elnodor.xrsd.R.layout.dialog_income;
            case "layout/pay_item_0":
                return  com.elnodor.xrsd.R.layout.pay_item;
            case "layout/system_item_0":
                return  com.elnodor.xrsd.R.layout.system_item;
            case "layout/activity_add_addr_0":
                // Traced: "layout/activity_add_addr_0" returns R.layout.activity_add_addr, and the
                // id switch turns that into AddAddrBinding, without the Activity prefix.
                return  com.elnodor.xrsd.R.layout.activity_add_addr;
            case "layout/fragment_result_0":
                return  com.elnodor.xrsd.R.layout.fragment_result;
            // "layout/activity_leaks_back_0" here and "layout/fragment_leaks_back_0" below lead to
            // LeaksBackBinding and FragmentLeaksBackBinding respectively.
            case "layout/activity_leaks_back_0":
                return  com.elnodor.xrsd.R.layout.activity_leaks_back;
            case "layout/shop_detail_title_0":
                return  com.elnodor.xrsd.R.layout.shop_detail_title;
            case "layout/activity_order_detail_0":
                return  com.elnodor.xrsd.R.layout.activity_order_detail;
            case "layout/activity_recommend_0":
                return  com.elnodor.xrsd.R.layout.activity_recommend;
            case "layout/activity_splash_0":
                return  com.elnodor.xrsd.R.layout.activity_splash;
            case "layout/mine_addr_0":
                return  com.elnodor.xrsd.R.layout.mine_addr;
            case "layout/question_item_0":
                return  com.elnodor.xrsd.R.layout.question_item;
            case "layout/recycler_double_0":
                return  com.elnodor.xrsd.R.layout.recycler_double;
            case "layout/fragment_order_0":
                return  com.elnodor.xrsd.R.layout.fragment_order;
            case "layout/activity_regular_0":
                return  com.elnodor.xrsd.R.layout.activity_regular;
            case "layout/dialog_standard_0":
                return  com.elnodor.xrsd.R.layout.dialog_standard;
            case "layout/addr_title_layout_0":
                return  com.elnodor.xrsd.R.layout.addr_title_layout;
            case "layout/classify_item_0":
                return  com.elnodor.xrsd.R.layout.classify_item;
            case "layout/activity_register_0":
                return  com.elnodor.xrsd.R.layout.activity_register;
            case "layout/mine_coin_header_0":
                return  com.elnodor.xrsd.R.layout.mine_coin_header;
            case "layout/fragment_leaks_back_0":
                return  com.elnodor.xrsd.R.layout.fragment_leaks_back;
            case "layout/get_coin_head_0":
                return  com.elnodor.xrsd.R.layout.get_coin_head;
            case "layout/dialog_share_0":
                // Each returned value is the same constant used as a case label in getDataBinder.
                // The tag to id to binding chain holds only while both switches name the same
                // R.layout field for a layout.
                return  com.elnodor.xrsd.R.layout.dialog_share;
        }
        // 0 is never a valid resource id, so it cannot be mistaken for a real layout.
        return 0;
    }

    // Returns the name of the binding variable with the given id, or null if the id is out of range.
    String convertBrIdToString(int id) {
        // Both ends are checked. A negative id, or one at or past the table length, gives null
        // instead of an ArrayIndexOutOfBoundsException. With the 48 names below, ids 0 to 47
        // return a name and 48 is the first to return null.
        if (id >= 0 && id < InnerBrLookup.sKeys.length) {
            // The first call reaches sKeys through the nested class, which is initialised at that
            // moment. With the current table, id 24 returns "name" and id 0 returns "_all".
            return InnerBrLookup.sKeys[id];
        }
        // Reached with the current table for -1 or 48. Like the null from getDataBinder, it means
        // no match, so callers must check for null before using the name.
        return null;
    }

    // Binding variable names, indexed by variable id.
    private static class InnerBrLookup {
        /**
         * The position in this array is the variable id: "_all" is 0, "addr" is 1 and "yearMonth"
         * is 47. The names after "_all" run in alphabetical order, and inserting or removing one
         * shifts the id of every later name. Being held in a nested class, the array is only built
         * when that class is first used.
         */
        static String[] sKeys = {
        "_all"
        ,"addr"
        ,"addrNow"
        ,"addrTxt"
        ,"address"
        ,"attr"
        ,"bpWidth"
        ,"buyNum"
        ,"car"
        ,"clearNum"
        ,"coin"
        ,"coinNum"
        ,"comment"
        ,"commentNum"
        ,"commodity"
        ,"content"
        ,"deliveryTime"
        ,"gold"
        ,"good"
        ,"imgUrl"
        ,"isSuccess"
        ,"maxNum"
        ,"method"
        ,"money"
        ,"name"
        ,"onlineTime"
        ,"orderId"
        ,"orderItem"
        ,"pay"
        ,"payMethod"
        ,"payMoney"
        ,"phone"
        ,"price"
        ,"question"
        ,"sortMode"
        ,"standard"
        ,"str"
        ,"system"
        ,"text"
        ,"time"
        ,"tips"
        ,"title"
        ,"type"
        ,"types"
        ,"update"
        ,"url"
        ,"user"
        ,"yearMonth"
        };
    }
}
