/*
 * Packs many unrelated one-argument functions behind a single Function1, where the kind given at
 * construction picks which branch of invoke runs on every call. Several branches take one step
 * along a navigation, Context or View chain and return the next object or null. Others set fields
 * on a settings or flags object and return Unit. The largest ones run SQL through fm3.L, turn each
 * row into a RadioChannel or TVChannel, and close the returned handle in a finally block; three of
 * the TV channel queries live in private helpers that invoke delegates to. Any Throwable is passed
 * on unchanged through rethrow, so checked exceptions can leave a method that does not declare
 * them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewParent;
import android.widget.EditText;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import androidx.room.util.CursorUtil;
import androidx.navigation.NavController;
import tv.evrodor.kartinatv.base.dto.Links;
import tv.evrodor.kartinatv.base.dto.Link;
import tv.evrodor.kartinatv.tv.dto.TVChannel;
import tv.evrodor.kartinatv.tv.dto.EpgLiveItem;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * Implements the raw Function1, so callers pass and get back plain Object. Each case casts v0 to
 * the type it expects, and an argument of the wrong type for the chosen kind fails with
 * ClassCastException before any work is done. The only field is the final kind, so an instance
 * holds no state that changes between calls.
 */
public final class MultiTask implements Function1 {

    /**
     * Chooses the branch of invoke. It is final and set only by the constructors, so one instance
     * always runs the same case. Values 0 to 28 have their own case, and every other value,
     * negatives included, goes to the default branch.
     */
    public final int kind ;


    // Runs the piece of work selected by kind on the given argument.
@Override
    public final Object invoke(Object v0)
    {try{

        // Most cases call getClass on the cast argument before using it, which throws
        // NullPointerException at once on a null argument. Case 16, which tests for null itself,
        // and case 21, which passes the Integer straight on, are the two cases without this check.
        // The helpers behind cases 25 to 27 make the same call on their own.
        switch (this.kind) {
case 0:

            ct2 navDestination= (ct2) v0;
            navDestination.getClass();

            ft2 childScreen = navDestination.t;

            // Returns t only when its x.b equals the argument's own s.b, and null otherwise; a
            // null t also gives null, because the null test comes first and short-circuits.
            // Example: if t.x.b and s.b are both 5, t is returned; if they are 5 and 6, the result
            // is null.
            return  (childScreen != null && childScreen.x.b == navDestination.s.b ?childScreen :null );

case 1:

            ct2 navDestination2= (ct2) v0;
            navDestination2.getClass();

            // Returns the same s.b value that case 0 compares against, with no other check.
            return navDestination2.s.b;

case 2:

            ((ub0) v0).getClass();

            // Apart from the null check, the argument is ignored, and a new us2 is created on
            // every call, so two calls never return the same instance.
            return new us2();

case 3:

            Context context = (Context) v0;
            context.getClass();

            Object contextWrapper =(context instanceof ContextWrapper) ? ((ContextWrapper) context) :null;

            // Takes one step down a wrapper chain. A ContextWrapper, such as an Activity, returns
            // its base context, and any Context that is not a wrapper returns null, so calling
            // this again on each result walks the chain and ends with null.
            return contextWrapper!=null?((ContextWrapper) contextWrapper).getBaseContext():null;

case 4:

            Context context2 = (Context) v0;
            context2.getClass();

            // Returns the context itself only when it is an Activity, and null otherwise. No
            // unwrapping happens here, so a wrapper around an Activity gives null; case 3 is the
            // step that unwraps.
            return  (context2 instanceof Activity?(Activity) context2:null);

case 5:

            ct2 navDestination3= (ct2) v0;
            navDestination3.getClass();


            // Returns t as it is, which may be null, without the s.b comparison that case 0 makes.
            return  (navDestination3.t);

case 6:

            ct2 navDestination4= (ct2) v0;
            navDestination4.getClass();




            // Only an ft2 argument is handled: it calls i on itself with its own x.b. Any other
            // ct2 gives null without calling anything.
            return ((navDestination4 instanceof ft2 )? ((ft2) navDestination4).i( ((ft2) navDestination4).x.b)  :null  );

case 7:

            View view= (View) v0;
            view.getClass();


            ViewParent parent = view.getParent();

            // The parent counts only when it is itself a View. A detached view has a null parent,
            // and the top view of a window has a parent that is not a View, so both give null, and
            // repeated calls climb the hierarchy and stop at the top.
            return (parent instanceof View) ? (View)parent : null;

case 8:

            View view2= (View) v0;
            view2.getClass();

            // The tag holds the controller either directly or through a weak reference.
            Object tag = view2.getTag(2131362306);

            // A cleared WeakReference gives null through get, and so do a missing tag and a tag of
            // any other class. The lookup uses a fixed id literal, so only a tag stored under that
            // same id is found.
            return tag instanceof WeakReference ? (NavController) ((WeakReference) tag).get()
                    : tag instanceof NavController ? (NavController) tag : null;

case 9:

            dy1 flags = (dy1)v0;

            flags.getClass();


            // Sets b, a and c to true on the argument; these writes are the whole effect, and the
            // Unit return carries no information.
            flags.b = true;
            flags.a = true;
            flags.c = true;



            return Unit.INSTANCE;

case 10:

            Settings3 settings3 = (Settings3)v0;

            settings3.getClass();


            // Only iconRes is set, to -1; textRes and every other field keep their earlier values,
            // unlike cases 14 and 19.
            settings3.iconRes = -1;

            return Unit.INSTANCE;

case 11:

            fm3 database= (fm3) v0;
            database.getClass();

            String L = "DELETE FROM radio_channel";

            // The statement has no WHERE clause, so it targets every row of radio_channel. The
            // handle returned by L is stepped once with K, the result of K is ignored, and the
            // handle is closed in finally whether or not K throws.
            km3 cursor2 = database.L(L);

            try {

                cursor2.K();

            } finally {
                cursor2.close();
            }

            return Unit.INSTANCE;
case 12:

            fm3 database2= (fm3) v0;

            database2.getClass();

            // Leaves out rows whose ratio is 0. There is no ORDER BY, so the list follows the
            // order in which the database returns rows, which SQL does not fix; case 13 is the
            // sorted variant.
            String L2 = "SELECT * FROM radio_channel WHERE ratio != 0";

            km3 cursor4 = database2.L(L2);

            try {

                // Column positions are looked up by name once, before the loop.
                // getColumnIndexOrThrow throws when a name is missing, so a renamed or dropped
                // column fails here rather than giving wrong values inside the loop.
                int index1 = CursorUtil.getColumnIndexOrThrow(cursor4, "id");

                int index2 = CursorUtil.getColumnIndexOrThrow(cursor4, "title");

                int index3 = CursorUtil.getColumnIndexOrThrow(cursor4, "type");

                int index4 = CursorUtil.getColumnIndexOrThrow(cursor4, "description");

                int index5 = CursorUtil.getColumnIndexOrThrow(cursor4, "ratio");

                int index6 = CursorUtil.getColumnIndexOrThrow(cursor4, "order");

                int index7 = CursorUtil.getColumnIndexOrThrow(cursor4, "updated");

                int index8 = CursorUtil.getColumnIndexOrThrow(cursor4, "icon_icon1x1");

                int index9 = CursorUtil.getColumnIndexOrThrow(cursor4, "icon_icon2x3");

                int index10 = CursorUtil.getColumnIndexOrThrow(cursor4, "icon_icon16x9");

                int index11 = CursorUtil.getColumnIndexOrThrow(cursor4, "icon_icon16x9Logo");

                int index12 = CursorUtil.getColumnIndexOrThrow(cursor4, "links_fetch_path");

                int index13 = CursorUtil.getColumnIndexOrThrow(cursor4, "links_fetch_new_path");

                int index14 = CursorUtil.getColumnIndexOrThrow(cursor4, "links_self_path");

                int index15 = CursorUtil.getColumnIndexOrThrow(cursor4, "links_play_path");

                int index16 = CursorUtil.getColumnIndexOrThrow(cursor4, "links_seek_path");

                int index17 = CursorUtil.getColumnIndexOrThrow(cursor4, "links_epg_path");

                int index18 = CursorUtil.getColumnIndexOrThrow(cursor4, "links_fav_add_path");

                int index19 = CursorUtil.getColumnIndexOrThrow(cursor4, "links_fav_remove_path");


                // Starts empty, so a table with no matching rows gives an empty list, never null.
                ArrayList arrayList = new ArrayList();


                // Each pass reads the current row into one new entry, and the loop stops when K
                // returns false.
                while (cursor4.K()) {


                    // Integer columns are read through getLong and narrowed with a cast. A stored
                    // value above Integer.MAX_VALUE wraps, for example 2147483648 becomes
                    // -2147483648.
                    int id = (int) (cursor4.getLong(index1));

                    // title, type and description may be NULL: isNull is checked first, so a SQL
                    // NULL becomes a Java null and z is not called for that column.
                    String title = cursor4.isNull(index2) ?null: cursor4.z(index2);

                    String type = cursor4.isNull(index3) ?null: cursor4.z(index3);

                    String description = cursor4.isNull(index4) ?null: cursor4.z(index4);

                    int ratio = (int) (cursor4.getLong(index5));

                    int order = (int) (cursor4.getLong(index6));

                    ChannelIcons icons;

                    // No icon columns at all means the channel has no icons.
                    if (cursor4.isNull(index8) && cursor4.isNull(index9) && cursor4
                            .isNull(index10) && cursor4.isNull(index11))
                        icons = null;

                    else {

                        // Built when at least one of the four icon columns has a value, with null
                        // passed for each missing one. Example: a row with only icon_icon1x1 set
                        // gives ChannelIcons(that value, null, null, null).
                        icons = new ChannelIcons(

                                 cursor4.isNull(index8) ?null: cursor4.z(index8)


                                ,cursor4.isNull(index9) ?null: cursor4.z(index9)


                                ,cursor4.isNull(index10) ?null: cursor4.z(index10)


                                ,cursor4.isNull(index11) ?null: cursor4.z(index11));

                    }

                    // fetch_new_path is the only path that may be absent. A NULL there gives a
                    // null entry rather than a Link wrapping null, while the other seven paths
                    // are read without a null check.
                    Links links = new Links(

                             new  Link(cursor4.z(index12))


                            ,cursor4.isNull(index13) ?null: new  Link(cursor4.z(index13))


                            ,new Link( cursor4.z(index14))


                            ,new Link( cursor4.z(index15))


                            , new Link(cursor4.z(index16))


                            ,new Link( cursor4.z(index17))


                            ,new Link( cursor4.z(index18))


                            ,new Link( cursor4.z(index19) ));

                    CacheEntry2 cacheEntry = new RadioChannel(id, title, type, description, icons, links, ratio, order);

                    // updated is not a constructor argument. It is written onto the new object
                    // right after construction, so the entry is complete before it is added to the
                    // list.
                    cacheEntry.updated = cursor4.getLong(index7);


                    arrayList.add(cacheEntry);

                }

                // The return happens inside try, but the finally block still closes the handle
                // before the list reaches the caller.
                return arrayList;

            } finally {
                cursor4.close();
            }
case 13:

            fm3 database3= (fm3) v0;

            database3.getClass();

            // Uses the same row mapping as case 12, but keeps every row and sorts by order
            // ascending. The column name is in backquotes because order is an SQL keyword and
            // would not parse bare.
            String L3 = "SELECT * FROM radio_channel order by `order` ASC";

            km3 cursor6 = database3.L(L3);

            try {

                int index20 = CursorUtil.getColumnIndexOrThrow(cursor6, "id");

                int index21 = CursorUtil.getColumnIndexOrThrow(cursor6, "title");

                int index22 = CursorUtil.getColumnIndexOrThrow(cursor6, "type");

                int index23 = CursorUtil.getColumnIndexOrThrow(cursor6, "description");

                int index24 = CursorUtil.getColumnIndexOrThrow(cursor6, "ratio");

                int index25 = CursorUtil.getColumnIndexOrThrow(cursor6, "order");

                int index26 = CursorUtil.getColumnIndexOrThrow(cursor6, "updated");

                int index27 = CursorUtil.getColumnIndexOrThrow(cursor6, "icon_icon1x1");

                int index28 = CursorUtil.getColumnIndexOrThrow(cursor6, "icon_icon2x3");

                int index29 = CursorUtil.getColumnIndexOrThrow(cursor6, "icon_icon16x9");

                int index30 = CursorUtil.getColumnIndexOrThrow(cursor6, "icon_icon16x9Logo");

                int index31 = CursorUtil.getColumnIndexOrThrow(cursor6, "links_fetch_path");

                int index32 = CursorUtil.getColumnIndexOrThrow(cursor6, "links_fetch_new_path");

                int index33 = CursorUtil.getColumnIndexOrThrow(cursor6, "links_self_path");

                int index34 = CursorUtil.getColumnIndexOrThrow(cursor6, "links_play_path");

                int index35 = CursorUtil.getColumnIndexOrThrow(cursor6, "links_seek_path");

                int index36 = CursorUtil.getColumnIndexOrThrow(cursor6, "links_epg_path");

                int index37 = CursorUtil.getColumnIndexOrThrow(cursor6, "links_fav_add_path");

                int index38 = CursorUtil.getColumnIndexOrThrow(cursor6, "links_fav_remove_path");


                ArrayList arrayList2 = new ArrayList();


                while (cursor6.K()) {


                    int id2 = (int) (cursor6.getLong(index20));

                    String title2 = cursor6.isNull(index21) ?null: cursor6.z(index21);

                    String type2 = cursor6.isNull(index22) ?null: cursor6.z(index22);

                    String description2 = cursor6.isNull(index23) ?null: cursor6.z(index23);

                    int ratio2 = (int) (cursor6.getLong(index24));

                    int order2 = (int) (cursor6.getLong(index25));

                    ChannelIcons icons2;

                    // Same rule as in case 12: only when all four icon columns are NULL does the
                    // channel get null icons.
                    if (cursor6.isNull(index27) && cursor6.isNull(index28) && cursor6
                            .isNull(index29) && cursor6.isNull(index30))
                        icons2 = null;

                    else {

                        icons2 = new ChannelIcons(

                                 cursor6.isNull(index27) ?null: cursor6.z(index27)


                                ,cursor6.isNull(index28) ?null: cursor6.z(index28)


                                ,cursor6.isNull(index29) ?null: cursor6.z(index29)


                                ,cursor6.isNull(index30) ?null: cursor6.z(index30));

                    }

                    // As in case 12, fetch_new_path is the only path read with a null check.
                    Links links2 = new Links(

                             new  Link(cursor6.z(index31))


                            ,cursor6.isNull(index32) ?null: new  Link(cursor6.z(index32))


                            ,new Link( cursor6.z(index33))


                            ,new Link( cursor6.z(index34))


                            , new Link(cursor6.z(index35))


                            ,new Link( cursor6.z(index36))


                            ,new Link( cursor6.z(index37))


                            ,new Link( cursor6.z(index38) ));

                    CacheEntry2 cacheEntry2 = new RadioChannel(id2, title2, type2, description2, icons2, links2, ratio2, order2);

                    // updated is assigned after construction, as in case 12.
                    cacheEntry2.updated = cursor6.getLong(index26);


                    arrayList2.add(cacheEntry2);

                }

                return arrayList2;

            } finally {
                // Closes the handle on every exit path, whether the list is returned or a column
                // lookup or a read throws.
                cursor6.close();
            }
case 14:

            Settings3 settings32 = (Settings3)v0;

            settings32.getClass();

            // Sets both textRes and iconRes, where case 10 only clears the icon. The text resource
            // is a fixed id literal and differs from the one used in case 19.
            settings32.textRes = 2132017695;
            settings32.iconRes = -1;

            return Unit.INSTANCE;
case 15:

            ((gf0) v0).getClass();

            // Never returns normally. After the null check it always throws a new tv2 built with
            // 0, and the catch at the end of invoke passes it on unchanged through rethrow.
            throw  new tv2(0);

case 16:

            // The one case that works on a null argument. It makes no cast and returns a boxed
            // Boolean: true for null and false for anything else.
            return (v0 == null);
case 17:

            Context context3 = (Context)v0;

            context3.getClass();

            // Opens the preferences file with the fixed name in mode 0, which is
            // Context.MODE_PRIVATE. The platform hands back the same SharedPreferences object for
            // the same name, so every call shares the stored values.
            SharedPreferences sharedPreferences = context3.getSharedPreferences("TorrovoTV",0);
            sharedPreferences.getClass();

            return sharedPreferences;

case 18:

            EditText editText = (EditText) v0;

            editText.getClass();


            // Copies the current text into a new String when called; later edits to the field do
            // not change the returned value. An empty field gives an empty string.
            return editText.getText().toString();

case 19:

            Settings3 settings33 = (Settings3)v0;

            settings33.getClass();

            settings33.textRes = 2132017458;
            settings33.iconRes = -1;

            return Unit.INSTANCE;
case 20:

            Message3 message3 = (Message3) v0;

            message3.getClass();

            String str = message3.text;

            // Takes the part after the first ": ", or the whole text if there is none.
            String str2 = (String) CollectionsKt.getOrNull(StringsKt.split(str, new String[]{": "}, false, 0), 1);


            // With limit 0, every ": " splits. Example: "Error: disk full" gives ["Error", "disk
            // full"] and returns "disk full"; "a: b: c" returns only "b"; "Timeout" has no element
            // at index 1, so getOrNull gives null and the whole text comes back.
            return  (str2 !=null?str2:str );

case 21:

            Integer num =(Integer)v0;

            // The boxed Integer is passed on unchecked, together with 6 and null, and the call's
            // effect is the only result, since Unit is returned.
            AppSessionHelper.showSnackbarResource(num,6,null);

                      return Unit.INSTANCE;
case 22:

            fm3 database5 = (fm3)v0;

            database5.getClass();



            // DISTINCT returns each work_spec_id once even when several rows share it. The query
            // selects a single column, so the loop reads column 0 directly instead of looking up
            // an index by name.
            String L4 = "SELECT DISTINCT work_spec_id FROM SystemIdInfo";
            km3 cursor10 = database5.L(L4);

            try {

                // Starts empty, so an empty table gives an empty list.
                ArrayList arrayList4 = new ArrayList();

                while (cursor10.K()) {


                    arrayList4.add(cursor10.z(0));
                }
                return arrayList4;

            } finally {
                cursor10.close();
            }
case 23:

            fm3 database6= (fm3) v0;

            database6.getClass();


            // Reads every TV channel sorted by order ascending. The helpers behind cases 25 to 27
            // repeat this same row mapping with other WHERE and ORDER BY clauses, so a change to
            // the channel columns must be made in all four places.
            String L5 = "SELECT * FROM tv_channel order by `order` ASC";

            km3 cursor11 = database6.L(L5);

            try {

                // The 40 column indexes are resolved once before the loop. Any missing name throws
                // at once, before a single row is read.
                int index39 = CursorUtil.getColumnIndexOrThrow(cursor11, "id");

                int index40 = CursorUtil.getColumnIndexOrThrow(cursor11, "title");

                int index41 = CursorUtil.getColumnIndexOrThrow(cursor11, "logo");

                int index42 = CursorUtil.getColumnIndexOrThrow(cursor11, "background");

                int index43 = CursorUtil.getColumnIndexOrThrow(cursor11, "archive");

                int index44 = CursorUtil.getColumnIndexOrThrow(cursor11, "type");

                int index45 = CursorUtil.getColumnIndexOrThrow(cursor11, "mature");

                int index46 = CursorUtil.getColumnIndexOrThrow(cursor11, "hidden");

                int index47 = CursorUtil.getColumnIndexOrThrow(cursor11, "timeshift");

                int index48 = CursorUtil.getColumnIndexOrThrow(cursor11, "order");

                int index49 = CursorUtil.getColumnIndexOrThrow(cursor11, "ratio");

                int index50 = CursorUtil.getColumnIndexOrThrow(cursor11, "favorite");

                int index51 = CursorUtil.getColumnIndexOrThrow(cursor11, "group_id");

                int index52 = CursorUtil.getColumnIndexOrThrow(cursor11, "group_title");

                int index53 = CursorUtil.getColumnIndexOrThrow(cursor11, "updated");

                int index54 = CursorUtil.getColumnIndexOrThrow(cursor11, "epg_start");

                int index55 = CursorUtil.getColumnIndexOrThrow(cursor11, "epg_end");

                int index56 = CursorUtil.getColumnIndexOrThrow(cursor11, "epg_title");

                int index57 = CursorUtil.getColumnIndexOrThrow(cursor11, "epg_subtitle");

                int index58 = CursorUtil.getColumnIndexOrThrow(cursor11, "epg_description");

                int index59 = CursorUtil.getColumnIndexOrThrow(cursor11, "epg_age");

                int index60 = CursorUtil.getColumnIndexOrThrow(cursor11, "epg_category");

                int index61 = CursorUtil.getColumnIndexOrThrow(cursor11, "epg_teleteka");

                int index62 = CursorUtil.getColumnIndexOrThrow(cursor11, "epg_background");

                int index63 = CursorUtil.getColumnIndexOrThrow(cursor11, "epg_links_fetch_path");

                int index64 = CursorUtil.getColumnIndexOrThrow(cursor11, "epg_links_fetch_new_path");

                int index65 = CursorUtil.getColumnIndexOrThrow(cursor11, "epg_links_self_path");

                int index66 = CursorUtil.getColumnIndexOrThrow(cursor11, "epg_links_play_path");

                int index67 = CursorUtil.getColumnIndexOrThrow(cursor11, "epg_links_seek_path");

                int index68 = CursorUtil.getColumnIndexOrThrow(cursor11, "epg_links_epg_path");

                int index69 = CursorUtil.getColumnIndexOrThrow(cursor11, "epg_links_fav_add_path");

                int index70 = CursorUtil.getColumnIndexOrThrow(cursor11, "epg_links_fav_remove_path");

                int index71 = CursorUtil.getColumnIndexOrThrow(cursor11, "links_fetch_path");

                int index72 = CursorUtil.getColumnIndexOrThrow(cursor11, "links_fetch_new_path");

                int index73 = CursorUtil.getColumnIndexOrThrow(cursor11, "links_self_path");

                int index74 = CursorUtil.getColumnIndexOrThrow(cursor11, "links_play_path");

                int index75 = CursorUtil.getColumnIndexOrThrow(cursor11, "links_seek_path");

                int index76 = CursorUtil.getColumnIndexOrThrow(cursor11, "links_epg_path");

                int index77 = CursorUtil.getColumnIndexOrThrow(cursor11, "links_fav_add_path");

                int index78 = CursorUtil.getColumnIndexOrThrow(cursor11, "links_fav_remove_path");


                ArrayList arrayList5 = new ArrayList();


                while (cursor11.K()) {


                    int id3 = (int) (cursor11.getLong(index39));

                    // title, background, type, group_title and epg_title are read with no isNull
                    // check, while logo, epg_subtitle, epg_description, epg_age, epg_category and
                    // epg_background are checked and may become null.
                    String title3 = cursor11.z(index40);

                    String logo = cursor11.isNull(index41) ?null: cursor11.z(index41);

                    String background = cursor11.z(index42);

                    // Boolean columns are stored as integers, and any non-zero value reads as
                    // true. Example: 1 or 2 gives true, and 0 gives false.
                    boolean archive = (((int) (cursor11.getLong(index43)) != 0));

                    String type3 = cursor11.z(index44);

                    boolean mature = (((int) (cursor11.getLong(index45)) != 0));

                    boolean hidden = (((int) (cursor11.getLong(index46)) != 0));

                    boolean timeShift = (((int) (cursor11.getLong(index47)) != 0));

                    int order3 = (int) (cursor11.getLong(index48));

                    int ratio3 = (int) (cursor11.getLong(index49));

                    // favorite is kept as a full long with no narrowing, and case 27 filters and
                    // sorts on this same column.
                    long favorite = (cursor11.getLong(index50));

                    int groupId = (int) (cursor11.getLong(index51));

                    String groupTitle = cursor11.z(index52);

                    // The epg_* columns are gathered into one EpgLiveItem per row. The updated
                    // column is not part of it; it goes onto the channel after construction.
                    long epgStart = (cursor11.getLong(index54));

                    long epgEnd = (cursor11.getLong(index55));

                    String epgTitle = cursor11.z(index56);

                    String epgSubtitle = cursor11.isNull(index57) ?null: cursor11.z(index57);

                    String epgDescription = cursor11.isNull(index58) ?null: cursor11.z(index58);

                    String epgAge = cursor11.isNull(index59) ?null: cursor11.z(index59);

                    String epgCategory = cursor11.isNull(index60) ?null: cursor11.z(index60);

                    long epgTeleteka = (cursor11.getLong(index61));

                    String epgBackground = cursor11.isNull(index62) ?null: cursor11.z(index62);

                    // The EPG item gets its own eight-path Links built from the epg_links_*
                    // columns, separate from the channel's links built next. Again, fetch_new_path
                    // is the only path that may become null.
                    Links epgLinks = new Links(

                             new  Link(cursor11.z(index63))


                            ,cursor11.isNull(index64) ?null: new  Link(cursor11.z(index64))


                            ,new Link( cursor11.z(index65))


                            ,new Link( cursor11.z(index66))


                            , new Link(cursor11.z(index67))


                            ,new Link( cursor11.z(index68))


                            ,new Link(  cursor11.z(index69))


                            , new Link(cursor11.z(index70) ));

                    EpgLiveItem epgLiveItem = new EpgLiveItem(epgStart, epgEnd, epgTitle, epgSubtitle, epgDescription, epgAge, epgCategory, epgTeleteka, epgBackground, epgLinks);



                    Links links3 = new Links(

                             new  Link(cursor11.z(index71))


                            ,cursor11.isNull(index72) ?null: new  Link(cursor11.z(index72))


                            ,new Link( cursor11.z(index73))


                            ,new Link( cursor11.z(index74))


                            , new Link(cursor11.z(index75))


                            ,new Link( cursor11.z(index76))


                            ,new Link(  cursor11.z(index77))


                            , new Link(cursor11.z(index78) ));

                    // Sixteen arguments in a fixed order. Two neighbours of the same type, such as
                    // order3 and ratio3, would still compile if swapped but would put each value
                    // in the other field, so the order must match the constructor.
                    CacheEntry2 cacheEntry3 = new TVChannel(id3, title3, logo, background, archive, type3, mature, hidden, timeShift, epgLiveItem, links3, order3, ratio3, favorite, groupId, groupTitle);

                    // updated is applied after construction, as for radio channels.
                    cacheEntry3.updated = cursor11.getLong(index53);


                    arrayList5.add(cacheEntry3);

                }

                return arrayList5;

            } finally {
                // Closes the handle whether the loop finishes or any column read throws.
                cursor11.close();
            }
case 24:

            fm3 database7= (fm3) v0;

            database7.getClass();

            String L6 = "DELETE FROM tv_channel";

            km3 cursor12 = database7.L(L6);

            try {

                // Same pattern as case 11, but for tv_channel: a single K step with its result
                // ignored, and a close in finally. With no WHERE clause, every row is targeted.
                cursor12.K();

            } finally {
                cursor12.close();
            }

            return Unit.INSTANCE;
case 25:

            // Cases 25 to 27 hand over to private helpers, which share case 23's row mapping but
            // differ in their WHERE and ORDER BY clauses.
            return queryRatedTvChannels(v0);
case 26:

            return queryTvChannelsExcludingGroup(v0);
case 27:

            return queryFavoriteTvChannels(v0);
case 28:

            // Builds one model and adds it to the controller. The fixed key is passed to m, and a
            // ThrowHelper made with 21 is stored in g before the add. The Unit return means the
            // add is the only effect.
            xo2 modelController = (EpoxyController) v0;

            modelController.getClass();



            EpoxyModel modelImpl = new ModelImpl();

            modelImpl.m("shimmer_channels_view");

            modelImpl.g = new ThrowHelper(21);

            modelController.add(modelImpl);

            return Unit.INSTANCE;

default:

            km3 cursor13 = (km3) v0;


            cursor13.getClass();

            // Every kind outside 0 to 28, negative values included, reaches this branch and treats
            // v0 as a km3, returning K's boolean boxed as a Boolean.
            boolean bool = cursor13.K();


            return bool;

        }}catch (Throwable t){throw rethrow(t);}
    }


    /**
     * Stores kind and nothing else. No range check is made, so an unknown value is accepted here
     * and later runs the default branch of invoke.
     */
    public MultiTask(int kind ) {this.kind = kind;
    }


    // The extra argument is not used.
    public MultiTask(int kind , Object o) {this.kind = kind;
    }


    /**
     * Same columns and mapping as case 23, but the WHERE clause keeps only rows with a non-zero
     * ratio, and with no ORDER BY the rows come back in the order the database returns them.
     */
    private  final Object queryRatedTvChannels(Object v0) throws Exception{

        fm3 database3= (fm3) v0;

        database3.getClass();

        String L3 = "SELECT * FROM tv_channel WHERE ratio != 0";


        km3 cursor6 = database3.L(L3);

        try {

            // Column lookups run once and throw on any missing name, before a single row is read.
            int index20 = CursorUtil.getColumnIndexOrThrow(cursor6, "id");

            int index21 = CursorUtil.getColumnIndexOrThrow(cursor6, "title");

            int index22 = CursorUtil.getColumnIndexOrThrow(cursor6, "logo");

            int index23 = CursorUtil.getColumnIndexOrThrow(cursor6, "background");

            int index24 = CursorUtil.getColumnIndexOrThrow(cursor6, "archive");

            int index25 = CursorUtil.getColumnIndexOrThrow(cursor6, "type");

            int index26 = CursorUtil.getColumnIndexOrThrow(cursor6, "mature");

            int index27 = CursorUtil.getColumnIndexOrThrow(cursor6, "hidden");

            int index28 = CursorUtil.getColumnIndexOrThrow(cursor6, "timeshift");

            int index29 = CursorUtil.getColumnIndexOrThrow(cursor6, "order");

            int index30 = CursorUtil.getColumnIndexOrThrow(cursor6, "ratio");

            int index31 = CursorUtil.getColumnIndexOrThrow(cursor6, "favorite");

            int index32 = CursorUtil.getColumnIndexOrThrow(cursor6, "group_id");

            int index33 = CursorUtil.getColumnIndexOrThrow(cursor6, "group_title");

            int index34 = CursorUtil.getColumnIndexOrThrow(cursor6, "updated");

            int index35 = CursorUtil.getColumnIndexOrThrow(cursor6, "epg_start");

            int index36 = CursorUtil.getColumnIndexOrThrow(cursor6, "epg_end");

            int index37 = CursorUtil.getColumnIndexOrThrow(cursor6, "epg_title");

            int index38 = CursorUtil.getColumnIndexOrThrow(cursor6, "epg_subtitle");

            int index39 = CursorUtil.getColumnIndexOrThrow(cursor6, "epg_description");

            int index40 = CursorUtil.getColumnIndexOrThrow(cursor6, "epg_age");

            int index41 = CursorUtil.getColumnIndexOrThrow(cursor6, "epg_category");

            int index42 = CursorUtil.getColumnIndexOrThrow(cursor6, "epg_teleteka");

            int index43 = CursorUtil.getColumnIndexOrThrow(cursor6, "epg_background");

            int index44 = CursorUtil.getColumnIndexOrThrow(cursor6, "epg_links_fetch_path");

            int index45 = CursorUtil.getColumnIndexOrThrow(cursor6, "epg_links_fetch_new_path");

            int index46 = CursorUtil.getColumnIndexOrThrow(cursor6, "epg_links_self_path");

            int index47 = CursorUtil.getColumnIndexOrThrow(cursor6, "epg_links_play_path");

            int index48 = CursorUtil.getColumnIndexOrThrow(cursor6, "epg_links_seek_path");

            int index49 = CursorUtil.getColumnIndexOrThrow(cursor6, "epg_links_epg_path");

            int index50 = CursorUtil.getColumnIndexOrThrow(cursor6, "epg_links_fav_add_path");

            int index51 = CursorUtil.getColumnIndexOrThrow(cursor6, "epg_links_fav_remove_path");

            int index52 = CursorUtil.getColumnIndexOrThrow(cursor6, "links_fetch_path");

            int index53 = CursorUtil.getColumnIndexOrThrow(cursor6, "links_fetch_new_path");

            int index54 = CursorUtil.getColumnIndexOrThrow(cursor6, "links_self_path");

            int index55 = CursorUtil.getColumnIndexOrThrow(cursor6, "links_play_path");

            int index56 = CursorUtil.getColumnIndexOrThrow(cursor6, "links_seek_path");

            int index57 = CursorUtil.getColumnIndexOrThrow(cursor6, "links_epg_path");

            int index58 = CursorUtil.getColumnIndexOrThrow(cursor6, "links_fav_add_path");

            int index59 = CursorUtil.getColumnIndexOrThrow(cursor6, "links_fav_remove_path");


            // Starts empty, so no matching rows give an empty list.
            ArrayList arrayList2 = new ArrayList();


            while (cursor6.K()) {


                int id2 = (int) (cursor6.getLong(index20));

                String title2 = cursor6.z(index21);

                String logo2 = cursor6.isNull(index22) ?null: cursor6.z(index22);

                String background2 = cursor6.z(index23);

                // A non-zero integer reads as true, as in case 23.
                boolean archive2 = (((int) (cursor6.getLong(index24)) != 0));

                String type2 = cursor6.z(index25);

                boolean mature2 = (((int) (cursor6.getLong(index26)) != 0));

                boolean hidden2 = (((int) (cursor6.getLong(index27)) != 0));

                boolean timeShift2 = (((int) (cursor6.getLong(index28)) != 0));

                int order2 = (int) (cursor6.getLong(index29));

                int ratio2 = (int) (cursor6.getLong(index30));

                long favorite2 = (cursor6.getLong(index31));

                int groupId2 = (int) (cursor6.getLong(index32));

                String groupTitle2 = cursor6.z(index33);

                long epgStart2 = (cursor6.getLong(index35));

                long epgEnd2 = (cursor6.getLong(index36));

                String epgTitle2 = cursor6.z(index37);

                String epgSubtitle2 = cursor6.isNull(index38) ?null: cursor6.z(index38);

                String epgDescription2 = cursor6.isNull(index39) ?null: cursor6.z(index39);

                String epgAge2 = cursor6.isNull(index40) ?null: cursor6.z(index40);

                String epgCategory2 = cursor6.isNull(index41) ?null: cursor6.z(index41);

                long epgTeleteka2 = (cursor6.getLong(index42));

                String epgBackground2 = cursor6.isNull(index43) ?null: cursor6.z(index43);

                Links epgLinks2 = new Links(

                         new  Link(cursor6.z(index44))


                        ,cursor6.isNull(index45) ?null: new  Link(cursor6.z(index45))


                        ,new Link( cursor6.z(index46))


                        ,new Link( cursor6.z(index47))


                        , new Link(cursor6.z(index48))


                        ,new Link( cursor6.z(index49))


                        ,new Link(  cursor6.z(index50))


                        , new Link(cursor6.z(index51) ));

                EpgLiveItem epgLiveItem2 = new EpgLiveItem(epgStart2, epgEnd2, epgTitle2, epgSubtitle2, epgDescription2, epgAge2, epgCategory2, epgTeleteka2, epgBackground2, epgLinks2);



                Links links2 = new Links(

                         new  Link(cursor6.z(index52))


                        ,cursor6.isNull(index53) ?null: new  Link(cursor6.z(index53))


                        ,new Link( cursor6.z(index54))


                        ,new Link( cursor6.z(index55))


                        , new Link(cursor6.z(index56))


                        ,new Link( cursor6.z(index57))


                        ,new Link(  cursor6.z(index58))


                        , new Link(cursor6.z(index59) ));

                // The (boolean) casts on values that are already boolean change nothing; the
                // argument order matches case 23.
                CacheEntry2 cacheEntry2 = new TVChannel(id2, title2, logo2, background2, (boolean) archive2, type2, (boolean) mature2, (boolean) hidden2, (boolean) timeShift2, epgLiveItem2, links2, order2, ratio2, favorite2, groupId2, groupTitle2);

                // updated is set after construction, as in the other channel reads.
                cacheEntry2.updated = cursor6.getLong(index34);


                arrayList2.add(cacheEntry2);

            }

            // The list is returned from inside try, and finally still closes the handle first.
            return arrayList2;

        } finally {
            cursor6.close();
        }
    }


    /**
     * Returns TV channels whose group_id differs from the bound value, sorted by order ascending,
     * with the same row mapping as case 23.
     */
    private  final Object queryTvChannelsExcludingGroup(Object v0) throws Exception{


        fm3 database2= (fm3) v0;

        database2.getClass();

        String L2 = "SELECT * FROM tv_channel WHERE group_id != ? order by `order` ASC";


        km3 cursor4 = database2.L(L2);

        try {
            long long2 = 21;
            // Binds the value to the single ? placeholder; positions start at 1, not 0. The
            // binding comes before the first K, so the filter applies to the first row. Rows with
            // a NULL group_id are dropped too, because NULL != 21 is not true in SQL.
            cursor4.d(1, long2);

            // The index lookups come after the binding and throw on any missing column name.
            int index40 = CursorUtil.getColumnIndexOrThrow(cursor4, "id");

            int index41 = CursorUtil.getColumnIndexOrThrow(cursor4, "title");

            int index42 = CursorUtil.getColumnIndexOrThrow(cursor4, "logo");

            int index43 = CursorUtil.getColumnIndexOrThrow(cursor4, "background");

            int index44 = CursorUtil.getColumnIndexOrThrow(cursor4, "archive");

            int index45 = CursorUtil.getColumnIndexOrThrow(cursor4, "type");

            int index46 = CursorUtil.getColumnIndexOrThrow(cursor4, "mature");

            int index47 = CursorUtil.getColumnIndexOrThrow(cursor4, "hidden");

            int index48 = CursorUtil.getColumnIndexOrThrow(cursor4, "timeshift");

            int index49 = CursorUtil.getColumnIndexOrThrow(cursor4, "order");

            int index50 = CursorUtil.getColumnIndexOrThrow(cursor4, "ratio");

            int index51 = CursorUtil.getColumnIndexOrThrow(cursor4, "favorite");

            int index52 = CursorUtil.getColumnIndexOrThrow(cursor4, "group_id");

            int index53 = CursorUtil.getColumnIndexOrThrow(cursor4, "group_title");

            int index54 = CursorUtil.getColumnIndexOrThrow(cursor4, "updated");

            int index55 = CursorUtil.getColumnIndexOrThrow(cursor4, "epg_start");

            int index56 = CursorUtil.getColumnIndexOrThrow(cursor4, "epg_end");

            int index57 = CursorUtil.getColumnIndexOrThrow(cursor4, "epg_title");

            int index58 = CursorUtil.getColumnIndexOrThrow(cursor4, "epg_subtitle");

            int index59 = CursorUtil.getColumnIndexOrThrow(cursor4, "epg_description");

            int index60 = CursorUtil.getColumnIndexOrThrow(cursor4, "epg_age");

            int index61 = CursorUtil.getColumnIndexOrThrow(cursor4, "epg_category");

            int index62 = CursorUtil.getColumnIndexOrThrow(cursor4, "epg_teleteka");

            int index63 = CursorUtil.getColumnIndexOrThrow(cursor4, "epg_background");

            int index64 = CursorUtil.getColumnIndexOrThrow(cursor4, "epg_links_fetch_path");

            int index65 = CursorUtil.getColumnIndexOrThrow(cursor4, "epg_links_fetch_new_path");

            int index66 = CursorUtil.getColumnIndexOrThrow(cursor4, "epg_links_self_path");

            int index67 = CursorUtil.getColumnIndexOrThrow(cursor4, "epg_links_play_path");

            int index68 = CursorUtil.getColumnIndexOrThrow(cursor4, "epg_links_seek_path");

            int index69 = CursorUtil.getColumnIndexOrThrow(cursor4, "epg_links_epg_path");

            int index70 = CursorUtil.getColumnIndexOrThrow(cursor4, "epg_links_fav_add_path");

            int index71 = CursorUtil.getColumnIndexOrThrow(cursor4, "epg_links_fav_remove_path");

            int index72 = CursorUtil.getColumnIndexOrThrow(cursor4, "links_fetch_path");

            int index73 = CursorUtil.getColumnIndexOrThrow(cursor4, "links_fetch_new_path");

            int index74 = CursorUtil.getColumnIndexOrThrow(cursor4, "links_self_path");

            int index75 = CursorUtil.getColumnIndexOrThrow(cursor4, "links_play_path");

            int index76 = CursorUtil.getColumnIndexOrThrow(cursor4, "links_seek_path");

            int index77 = CursorUtil.getColumnIndexOrThrow(cursor4, "links_epg_path");

            int index78 = CursorUtil.getColumnIndexOrThrow(cursor4, "links_fav_add_path");

            int index79 = CursorUtil.getColumnIndexOrThrow(cursor4, "links_fav_remove_path");


            // Starts empty, so when every channel has the excluded group_id the result is an empty
            // list.
            ArrayList arrayList4 = new ArrayList();


            while (cursor4.K()) {


                int id4 = (int) (cursor4.getLong(index40));

                String title4 = cursor4.z(index41);

                String logo4 = cursor4.isNull(index42) ?null: cursor4.z(index42);

                String background4 = cursor4.z(index43);

                boolean archive4 = (((int) (cursor4.getLong(index44)) != 0));

                String type4 = cursor4.z(index45);

                boolean mature4 = (((int) (cursor4.getLong(index46)) != 0));

                boolean hidden4 = (((int) (cursor4.getLong(index47)) != 0));

                boolean timeShift4 = (((int) (cursor4.getLong(index48)) != 0));

                int order4 = (int) (cursor4.getLong(index49));

                int ratio4 = (int) (cursor4.getLong(index50));

                long favorite4 = (cursor4.getLong(index51));

                int groupId4 = (int) (cursor4.getLong(index52));

                String groupTitle4 = cursor4.z(index53);

                long epgStart4 = (cursor4.getLong(index55));

                long epgEnd4 = (cursor4.getLong(index56));

                String epgTitle4 = cursor4.z(index57);

                String epgSubtitle4 = cursor4.isNull(index58) ?null: cursor4.z(index58);

                String epgDescription4 = cursor4.isNull(index59) ?null: cursor4.z(index59);

                String epgAge4 = cursor4.isNull(index60) ?null: cursor4.z(index60);

                String epgCategory4 = cursor4.isNull(index61) ?null: cursor4.z(index61);

                long epgTeleteka4 = (cursor4.getLong(index62));

                String epgBackground4 = cursor4.isNull(index63) ?null: cursor4.z(index63);

                Links epgLinks4 = new Links(

                         new  Link(cursor4.z(index64))


                        ,cursor4.isNull(index65) ?null: new  Link(cursor4.z(index65))


                        ,new Link( cursor4.z(index66))


                        ,new Link( cursor4.z(index67))


                        , new Link(cursor4.z(index68))


                        ,new Link( cursor4.z(index69))


                        ,new Link(  cursor4.z(index70))


                        , new Link(cursor4.z(index71) ));

                EpgLiveItem epgLiveItem4 = new EpgLiveItem(epgStart4, epgEnd4, epgTitle4, epgSubtitle4, epgDescription4, epgAge4, epgCategory4, epgTeleteka4, epgBackground4, epgLinks4);



                Links links4 = new Links(

                         new  Link(cursor4.z(index72))


                        ,cursor4.isNull(index73) ?null: new  Link(cursor4.z(index73))


                        ,new Link( cursor4.z(index74))


                        ,new Link( cursor4.z(index75))


                        , new Link(cursor4.z(index76))


                        ,new Link( cursor4.z(index77))


                        ,new Link(  cursor4.z(index78))


                        , new Link(cursor4.z(index79) ));

                // Same argument order as case 23, with favorite4 passed as a long and groupId4
                // narrowed to int.
                CacheEntry2 cacheEntry4 = new TVChannel(id4, title4, logo4, background4, (boolean) archive4, type4, (boolean) mature4, (boolean) hidden4, (boolean) timeShift4, epgLiveItem4, links4, order4, ratio4, favorite4, groupId4, groupTitle4);

                cacheEntry4.updated = cursor4.getLong(index54);


                arrayList4.add(cacheEntry4);

            }

            return arrayList4;

        } finally {
            // The handle is closed on every exit, including one where the binding or a column
            // lookup has thrown.
            cursor4.close();
        }

    }


    /**
     * Keeps rows with a non-zero favorite and sorts by favorite descending, so the largest value
     * comes first. Example: rows with favorite 30, 0 and 12 give the 30 row, then the 12 row, and
     * the 0 row is left out.
     */
    private  final Object queryFavoriteTvChannels(Object v0) throws Exception{


        fm3 db = (fm3) v0;

        db.getClass();

        String query = "SELECT * FROM tv_channel WHERE favorite != 0 order by favorite DESC";


        km3 cursor3 = db.L(query);

        try {

            // These variables are named after their columns, but they hold column positions, not
            // row values.
            int id1 = CursorUtil.getColumnIndexOrThrow(cursor3, "id");

            int title1 = CursorUtil.getColumnIndexOrThrow(cursor3, "title");

            int logo1 = CursorUtil.getColumnIndexOrThrow(cursor3, "logo");

            int background1 = CursorUtil.getColumnIndexOrThrow(cursor3, "background");

            int archive1 = CursorUtil.getColumnIndexOrThrow(cursor3, "archive");

            int type1 = CursorUtil.getColumnIndexOrThrow(cursor3, "type");

            int mature1 = CursorUtil.getColumnIndexOrThrow(cursor3, "mature");

            int hidden1 = CursorUtil.getColumnIndexOrThrow(cursor3, "hidden");

            int timeshift1 = CursorUtil.getColumnIndexOrThrow(cursor3, "timeshift");

            int order1 = CursorUtil.getColumnIndexOrThrow(cursor3, "order");

            int ratio1 = CursorUtil.getColumnIndexOrThrow(cursor3, "ratio");

            int favorite1 = CursorUtil.getColumnIndexOrThrow(cursor3, "favorite");

            int groupId1 = CursorUtil.getColumnIndexOrThrow(cursor3, "group_id");

            int groupTitle1 = CursorUtil.getColumnIndexOrThrow(cursor3, "group_title");

            int updated1 = CursorUtil.getColumnIndexOrThrow(cursor3, "updated");

            int epgStart1 = CursorUtil.getColumnIndexOrThrow(cursor3, "epg_start");

            int epgEnd1 = CursorUtil.getColumnIndexOrThrow(cursor3, "epg_end");

            int epgTitle1 = CursorUtil.getColumnIndexOrThrow(cursor3, "epg_title");

            int epgSubtitle1 = CursorUtil.getColumnIndexOrThrow(cursor3, "epg_subtitle");

            int epgDescription1 = CursorUtil.getColumnIndexOrThrow(cursor3, "epg_description");

            int epgAge1 = CursorUtil.getColumnIndexOrThrow(cursor3, "epg_age");

            int epgCategory1 = CursorUtil.getColumnIndexOrThrow(cursor3, "epg_category");

            int epgTeleteka1 = CursorUtil.getColumnIndexOrThrow(cursor3, "epg_teleteka");

            int epgBackground1 = CursorUtil.getColumnIndexOrThrow(cursor3, "epg_background");

            int epgFetchPath = CursorUtil.getColumnIndexOrThrow(cursor3, "epg_links_fetch_path");

            int epgFetchNewPath = CursorUtil.getColumnIndexOrThrow(cursor3, "epg_links_fetch_new_path");

            int epgSelfPath = CursorUtil.getColumnIndexOrThrow(cursor3, "epg_links_self_path");

            int epgPlayPath = CursorUtil.getColumnIndexOrThrow(cursor3, "epg_links_play_path");

            int epgSeekPath = CursorUtil.getColumnIndexOrThrow(cursor3, "epg_links_seek_path");

            int epgEpgPath = CursorUtil.getColumnIndexOrThrow(cursor3, "epg_links_epg_path");

            int epgFavAddPath = CursorUtil.getColumnIndexOrThrow(cursor3, "epg_links_fav_add_path");

            int epgFavRemovePath = CursorUtil.getColumnIndexOrThrow(cursor3, "epg_links_fav_remove_path");

            int fetchPath = CursorUtil.getColumnIndexOrThrow(cursor3, "links_fetch_path");

            int fetchNewPath = CursorUtil.getColumnIndexOrThrow(cursor3, "links_fetch_new_path");

            int selfPath = CursorUtil.getColumnIndexOrThrow(cursor3, "links_self_path");

            int playPath = CursorUtil.getColumnIndexOrThrow(cursor3, "links_play_path");

            int seekPath = CursorUtil.getColumnIndexOrThrow(cursor3, "links_seek_path");

            int epgPath = CursorUtil.getColumnIndexOrThrow(cursor3, "links_epg_path");

            int favAddPath = CursorUtil.getColumnIndexOrThrow(cursor3, "links_fav_add_path");

            int favRemovePath = CursorUtil.getColumnIndexOrThrow(cursor3, "links_fav_remove_path");


            // Starts empty, so with no favorites the result is an empty list.
            ArrayList arrayList = new ArrayList();


            while (cursor3.K()) {


                int id = (int) (cursor3.getLong(id1));

                String title = cursor3.z(title1);

                String logo = cursor3.isNull(logo1) ?null: cursor3.z(logo1);

                String background = cursor3.z(background1);

                boolean archive = (((int) (cursor3.getLong(archive1)) != 0));

                String type = cursor3.z(type1);

                boolean mature = (((int) (cursor3.getLong(mature1)) != 0));

                boolean hidden = (((int) (cursor3.getLong(hidden1)) != 0));

                boolean timeShift = (((int) (cursor3.getLong(timeshift1)) != 0));

                int order = (int) (cursor3.getLong(order1));

                int ratio = (int) (cursor3.getLong(ratio1));

                // favorite stays a long, the same column the query filters and sorts on.
                long favorite = (cursor3.getLong(favorite1));

                int groupId = (int) (cursor3.getLong(groupId1));

                String groupTitle = cursor3.z(groupTitle1);

                long epgStart = (cursor3.getLong(epgStart1));

                long epgEnd = (cursor3.getLong(epgEnd1));

                String epgTitle = cursor3.z(epgTitle1);

                String epgSubtitle = cursor3.isNull(epgSubtitle1) ?null: cursor3.z(epgSubtitle1);

                String epgDescription = cursor3.isNull(epgDescription1) ?null: cursor3.z(epgDescription1);

                String epgAge = cursor3.isNull(epgAge1) ?null: cursor3.z(epgAge1);

                String epgCategory = cursor3.isNull(epgCategory1) ?null: cursor3.z(epgCategory1);

                long epgTeleteka = (cursor3.getLong(epgTeleteka1));

                String epgBackground = cursor3.isNull(epgBackground1) ?null: cursor3.z(epgBackground1);

                Links epgLinks = new Links(

                         new  Link(cursor3.z(epgFetchPath))


                        ,cursor3.isNull(epgFetchNewPath) ?null: new  Link(cursor3.z(epgFetchNewPath))


                        ,new Link( cursor3.z(epgSelfPath))


                        ,new Link( cursor3.z(epgPlayPath))


                        , new Link(cursor3.z(epgSeekPath))


                        ,new Link( cursor3.z(epgEpgPath))


                        ,new Link(  cursor3.z(epgFavAddPath))


                        , new Link(cursor3.z(epgFavRemovePath) ));

                EpgLiveItem epgLiveItem = new EpgLiveItem(epgStart, epgEnd, epgTitle, epgSubtitle, epgDescription, epgAge, epgCategory, epgTeleteka, epgBackground, epgLinks);



                Links links = new Links(

                         new  Link(cursor3.z(fetchPath))


                        ,cursor3.isNull(fetchNewPath) ?null: new  Link(cursor3.z(fetchNewPath))


                        ,new Link( cursor3.z(selfPath))


                        ,new Link( cursor3.z(playPath))


                        , new Link(cursor3.z(seekPath))


                        ,new Link( cursor3.z(epgPath))


                        ,new Link(  cursor3.z(favAddPath))


                        , new Link(cursor3.z(favRemovePath) ));

                // Same argument order as the other TV channel reads; a change to TVChannel's
                // constructor must be made in all four places.
                CacheEntry2 cacheEntry = new TVChannel(id, title, logo, background, (boolean) archive, type, (boolean) mature, (boolean) hidden, (boolean) timeShift, epgLiveItem, links, order, ratio, favorite, groupId, groupTitle);

                cacheEntry.updated = cursor3.getLong(updated1);


                arrayList.add(cacheEntry);

            }

            return arrayList;

        } finally {
            // Closes the handle on every exit path, normal or exceptional.
            cursor3.close();
        }

    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        // The cast to T is unchecked and erased at runtime, so x is thrown as it is, whether
        // checked or not. The RuntimeException return type only lets a caller write throw
        // rethrow(t), so the compiler sees that the catch block never completes normally.
        throw (T) x;
    }
}
