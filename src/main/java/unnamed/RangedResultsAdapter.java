/*
 * Lists ranged test results in a RecyclerView, optionally followed by one footer that shows a
 * history date. The constructor builds the items from a bundled JSON asset, choosing an item group
 * by a stored preference and mapping result kinds to colours; any failure leaves the list empty.
 * Binding of result rows is posted to the row's view. An info click toggles that row's selection
 * and clears other selected rows through setItemSelected, which needs the RecyclerView captured on
 * attach.
 */
package unnamed;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import io.healthy.shared.views.RangedResultView;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RangedResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * When non-null, adds one footer row after the results; the value is in epoch milliseconds.
    */
   public final Long historyDate;
   public final List<RangedResultItem> results;
   public final RangedResultStyle styleConfig;
   /**
    * Set in onAttachedToRecyclerView; setItemSelected throws if it is called before attachment.
    */
   public RecyclerView recycler;

   @Override
   public int getItemCount() {
      // For example, 3 results with a history date give 4 rows; without a date they give 3.
      return this.results.size() + (this.historyDate != null ? 1 : 0);
   }

   @Override
   public int getItemViewType(int position) {
      // Positions 0 to size-1 are results of type 0; anything else is type 1. With 3 results,
      // position 3 is the footer.
      return 0 <= position && this.results.size() > position ? 0 : 1;
   }

   @Override
   public void onAttachedToRecyclerView(RecyclerView recyclerView) {
      Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
      this.recycler = recyclerView;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      if(holder instanceof RangedResultsAdapter.ItemViewHolder) {
         // Binding is posted to the view's queue, so it runs later on the UI thread with the
         // position captured now.
         holder.itemView.post(new RangedResultsAdapter.BindItemRunnable(this, position, holder));
      } else if(holder instanceof RangedResultsAdapter.FooterViewHolder && this.historyDate != null) {
         long dateMillis = this.historyDate.longValue();
         Date date = new Date(dateMillis);
         View itemView = holder.itemView;
         Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
         Context context = itemView.getContext();
         Intrinsics.checkNotNullExpressionValue(context, "holder.itemView.context");
         String formattedDate = DateFormatter.format(date, context);
         View footerView = holder.itemView.findViewById(R.id.tv_results_history_footer);
         Intrinsics.checkNotNullExpressionValue(footerView, "holder.itemView.findView…v_results_history_footer)");
         TextView footerText = (AppCompatTextView)footerView;
         View footerItemView = holder.itemView;
         Intrinsics.checkNotNullExpressionValue(footerItemView, "holder.itemView");
         // The formatted date is inserted into the footer string resource.
         footerText.setText(footerItemView.getContext().getString(R.string.results_history_footer, formattedDate));
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      switch(viewType) {
      case 0:
         return new RangedResultsAdapter.ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_results_history, parent, false));
      case 1:
         return new RangedResultsAdapter.FooterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_results_history_footer, parent, false));
      default:
         // getItemViewType only ever returns 0 or 1, so any other value means the two methods disagree.
         throw new IllegalStateException("Unknown view type");
      }
   }

   /**
    * Changes only the on-screen view. Returns null when the row is not laid out or has no result
    * view, and Unit when the change was applied.
    */
   public final Unit setItemSelected(int position, boolean selected) {
      Unit result;
      lookup: {
         RecyclerView recyclerView = this.recycler;
         if(recyclerView == null) {
            // Kotlin uninitialized-property error, reached when the adapter was never attached.
            Intrinsics.throwUninitializedPropertyAccessException("recycler");
            throw null;
         }

         RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
         if(holder != null) {
            View itemView = holder.itemView;
            if(itemView != null) {
               RangedResultView resultView = (RangedResultView)itemView.findViewById(R.id.rangedResultView);
               if(resultView != null) {
                  resultView.setResultSelected(selected);
                  result = Unit.INSTANCE;
                  break lookup;
               }
            }
         }

         result = null;
      }

      return result;
   }

   /**
    * results are the raw parsed results; ChatUtils builds each ranged item from the asset entry
    * together with them.
    */
   public RangedResultsAdapter(AppUtils appUtils, PreferencesStore preferences, boolean withInformation, Long historyDate, List<? extends PatchResultParser> results) {
      super();
      Intrinsics.checkNotNullParameter(appUtils, "appUtils");
      Intrinsics.checkNotNullParameter(preferences, "preferences");
      Intrinsics.checkNotNullParameter(results, "results");
      this.historyDate = historyDate;
      ChatStyle chatStyle = ChatConfig.chatStyle;
      // Positive and negative colours come from the chat style; irrelevant results use a fixed
      // colour resource.
      Pair[] colorPairs = new Pair[]{new Pair(PatchResultParser.ResultKind.POSITIVE, chatStyle.itemStyle.positiveResultColor), new Pair(PatchResultParser.ResultKind.NEGATIVE, chatStyle.itemStyle.negativeResultColor), new Pair(PatchResultParser.ResultKind.IRRELEVANT, Integer.valueOf(R.color.results_irrelevant))};
      Map colorMap = MapsKt.mapOf(colorPairs);
      List<RangedResultItem> items = CollectionsKt.emptyList();

      List<RangedResultItem> parsedItems;
      Intrinsics.checkNotNullParameter(results, "$this$toRangedResultViewData");
      Intrinsics.checkNotNullParameter(appUtils, "appUtils");
      Intrinsics.checkNotNullParameter(preferences, "preferences");
      Intrinsics.checkNotNullParameter(colorMap, "colorMap");

      try {
         // The preference defaults to true, which selects the acrResultsOnly group; false selects
         // allResults.
         JSONArray chatItems = appUtils.loadJsonAsset("chat_input_results").getJSONObject("itemGroups").getJSONArray(preferences.sharedPreferences.getBoolean("showAcrResultOnly", true) ? "acrResultsOnly" : "allResults");
         Intrinsics.checkNotNullExpressionValue(chatItems, "appUtils.jsonFromRes(\"ch…ultsChatItemsGroupName())");
         ArrayList<RangedResultItem> rangedItems = new ArrayList<>();
         parsedItems = rangedItems;
         int length = chatItems.length();

         // Entries of any other type are skipped, so the list can be shorter than the group.
         for(int i = 0; i < length; ++i) {
            JSONObject chatItem = chatItems.getJSONObject(i);
            String type = chatItem.getString("type");
            if(Intrinsics.areEqual(type, "rangedResult")) {
               Intrinsics.checkNotNullExpressionValue(chatItem, "chatItem");
               rangedItems.add(ChatUtils.createRangedResult(chatItem, results, withInformation, colorMap));
            }
         }
      } catch (Exception e) {
         parsedItems = null;
      }

      if(parsedItems != null) {
         items = parsedItems;
      }

      this.results = items;
      // Style resources are read once here and shared by every bound row.
      this.styleConfig = new RangedResultStyle(chatStyle.itemStyle.textFontRes, chatStyle.itemStyle.textStyle, chatStyle.itemStyle.resultsHorizontalMarginRes, chatStyle.itemStyle.radiusRes, chatStyle.itemStyle.textSizeRes, chatStyle.itemStyle.textColorRes, chatStyle.itemStyle.resultTitleColorRes, chatStyle.itemStyle.resultTitleSizeRes, chatStyle.itemStyle.resultSubtitleSizeRes, chatStyle.itemStyle.resultSubtitleColorRes, chatStyle.itemStyle.resultButtonSizeRes, chatStyle.itemStyle.resultButtonColorRes);
   }

   public static final class FooterViewHolder extends RecyclerView.ViewHolder {
      public FooterViewHolder(View itemView) {
         super(itemView);
         Intrinsics.checkNotNullParameter(itemView, "itemView");
      }
   }

   public static final class ItemViewHolder extends RecyclerView.ViewHolder {
      public ItemViewHolder(View itemView) {
         super(itemView);
         Intrinsics.checkNotNullParameter(itemView, "itemView");
      }
   }

   /**
    * Deferred binder for one result row; the position is fixed when onBindViewHolder runs.
    */
   public static final class BindItemRunnable implements Runnable {
      public final RangedResultsAdapter adapter;
      public final int position;
      public final RecyclerView.ViewHolder holder;

      @Override
      public final void run() {
         // Row 0 gets a distinct background as the top of the list.
         if(this.position == 0) {
            this.holder.itemView.setBackgroundResource(R.drawable.results_first_row_background);
         }

         // The last result makes its divider transparent; with a single result, both this rule and
         // the row 0 rule apply to the same row.
         if(this.position == this.adapter.results.size() - 1) {
            View divider = this.holder.itemView.findViewById(R.id.view_divider);
            Intrinsics.checkNotNullExpressionValue(divider, "holder.itemView.findView…<View>(R.id.view_divider)");
            ChatUtils.setBackgroundColorRes(divider, android.R.color.transparent);
         }

         RangedResultView resultView = (RangedResultView)this.holder.itemView.findViewById(R.id.rangedResultView);
         // Rows without a result view are left unbound.
         if(resultView != null) {
            RangedResultItem item = this.adapter.results.get(this.position);
            RangedResultStyle style = this.adapter.styleConfig;
            resultView.bind(item, style);
            resultView.setInfoClickListener(new RangedResultsAdapter.BindItemRunnable.InfoClickAction(this));
         }

      }

      public BindItemRunnable(RangedResultsAdapter adapter, int position, RecyclerView.ViewHolder holder) {
         this.adapter = adapter;
         this.position = position;
         this.holder = holder;
      }

      // Toggles the clicked item and deselects any other selected item.
      public static final class InfoClickAction extends Lambda<Unit> implements Function0<Unit> {
         /**
          * Gives access to the adapter and the row position at click time.
          */
         public final RangedResultsAdapter.BindItemRunnable bindItemRunnable;

         public InfoClickAction(RangedResultsAdapter.BindItemRunnable bindItemRunnable) {
            super(0);
            this.bindItemRunnable = bindItemRunnable;
         }

         @Override
         public Unit invoke() {
            RangedResultsAdapter adapter = this.bindItemRunnable.adapter;
            // The clicked item is looked up again by the stored position each time the listener
            // runs.
            RangedResultItem clicked = adapter.results.get(this.bindItemRunnable.position);
            Iterator<RangedResultItem> iterator = adapter.results.iterator();
            int index = 0;
            while (iterator.hasNext()) {
               RangedResultItem item = iterator.next();
               int nextIndex = index + 1;
               // Guards the index against int overflow, as Kotlin's indexed iteration does.
               if (index < 0) {
                  CollectionsKt.throwIndexOverflow();
                  throw null;
               }
               // Matching uses equals, so any item equal to the clicked one is toggled as well.
               // Each item's selected flag decides the new state, while setItemSelected updates
               // only views on screen.
               if (Intrinsics.areEqual(item, clicked)) {
                  adapter.setItemSelected(index, !item.selected);
               } else if (item.selected) {
                  // Any other item flagged as selected is deselected.
                  adapter.setItemSelected(index, false);
               }
               index = nextIndex;
            }
            return Unit.INSTANCE;
         }
      }
   }
}
