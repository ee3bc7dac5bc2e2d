/*
 * Tracks every live instance of these screens in one static stack, so a chain of screens can be
 * closed back to a chosen one, and turns quantities into packing-unit text. Unit lists come from
 * the task item when it has any, otherwise from a per-screen cache that a unit-code request fills.
 * Task detail ids are joined with commas and posted to the acquire or cancel-acquire endpoints,
 * with results reported through callbacks. fetchEntities loads several URLs in parallel off the
 * main thread and returns the non-null entities on the main thread after the progress dialog is
 * dismissed. Item-to-group copying and dash-joined grouping keys round out the shared helpers.
 */
package fenladex.xwms.hd.activity.pick;

import android.os.Bundle;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import fenladex.warehouse.handheld.R;
import fenladex.xwms.hd.base.ActivityBase;
import fenladex.xwms.hd.base.BaseKtActivity;
import fenladex.xwms.hd.entity.ResultEntity;
import fenladex.xwms.hd.entity.checkin.ReceiptDetailEntity.ReceiptDetailData.PackingItem.PackingUnit;
import fenladex.xwms.hd.entity.pick.PickTaskItem;
import fenladex.xwms.hd.widget.ProgressDialog;

import unnamed.ApiPaths;
import unnamed.BaseRequest;
import unnamed.HttpCallback;
import unnamed.OkHttpCanceller;
import unnamed.Strings;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class PickBaseActivity extends BaseKtActivity {
   @NotNull
   public static final LinkedList<PickBaseActivity> activityStack = new LinkedList<PickBaseActivity>();
   @NotNull
   public static final PickBaseActivity.Companion Companion = new PickBaseActivity.Companion();
   @NotNull
   public final Map<String, List<PackingUnit>> unitCache = new LinkedHashMap<String, List<PackingUnit>>();

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      synchronized(activityStack) {
         activityStack.add(this);
      }
   }

   @Override
   public void onDestroy() {
      synchronized(activityStack) {
         activityStack.remove(this);
      }
      super.onDestroy();
   }

   public final void finishAllAboveAsync(@NotNull PickBaseActivity act) {
      // Posts finishAllAbove to the main thread instead of running it on the caller's thread; only
      // act matters, and the receiving instance plays no part.
      AndroidSchedulers.mainThread().scheduleDirect(() -> finishAllAbove(act));
   }

   // Finishes activities from the top of the stack down to and including act, then drops finished ones
   public static final void finishAllAbove(@NotNull PickBaseActivity act) {
      synchronized(activityStack) {
         // Walks newest first, finishing each screen not already finishing, and stops right after
         // act, so act is finished too; if act is not in the stack, every screen is finished.
         for (PickBaseActivity it : CollectionsKt.reversed(activityStack)) {
            if (!it.isFinishing()) {
               it.finish();
            }

            if (it.equals(act)) {
               break;
            }
         }

         // Rebuilds the stack from the screens still running, so finished ones leave at once
         // rather than at their onDestroy, where the later remove finds nothing. Example: stack
         // A,B,C,D with act B finishes D, C and B and leaves only A.
         ArrayList<PickBaseActivity> kept = new ArrayList<PickBaseActivity>();

         for (PickBaseActivity activity : activityStack) {
            if (!activity.isFinishing()) {
               kept.add(activity);
            }
         }

         activityStack.clear();
         activityStack.addAll(kept);
      }
   }

   @Override
   public void onEvent(int code) {
      super.onEvent(code);
   }

   /**
    * Splits qty over the units in reverse list order, writing a count and name for each unit that
    * fits. Example: units EA 1, CS 12, PL 120 are reversed to PL, CS, EA, and qty 150 gives
    * 1PL2CS6EA. func also receives the first fitting unit with how many of the next unit it holds,
    * here PL(10CS) from 120/12.
    */
   public final void formatQtyWithUnits(int qty, @Nullable List<? extends PackingUnit> units, @NotNull Function2<? super String, ? super String, Unit> func) {
      if (units != null && !units.isEmpty()) {
         List sorted = CollectionsKt.reversed(units);
         PackingUnit unit1 = null;
         PackingUnit unit2 = null;
         int tQty = qty;
         StringBuffer buffer = new StringBuffer();
         Iterator iterator = sorted.iterator();

         while (iterator.hasNext()) {
            PackingUnit it = (PackingUnit)iterator.next();
            // unit2 becomes whichever unit follows unit1, whether or not any qty remains for it.
            if (unit1 != null && unit2 == null) {
               unit2 = it;
            }

            if (tQty >= it.getUnitQty()) {
               if (unit1 == null) {
                  unit1 = it;
               }

               buffer.append(tQty / it.getUnitQty());
               buffer.append(it.getUnitName());
               tQty %= it.getUnitQty();
               // The loop stops early only once unit2 is known, so qty 120 still visits CS to set
               // unit2 and yields 1PL with PL(10CS).
               if (tQty == 0 && unit2 != null) {
                  break;
               }
            }
         }

         String qtyText = buffer.toString();
         String unit1Name = unit1 != null ? unit1.getUnitName() : null;
         if (unit1Name == null) {
            unit1Name = "";
         }

         // With no fitting unit, as with qty 0, both stay null: the text is empty and the label is
         // (0). If unit1 is the last unit, unit2 stays null and the divisor is 1, as in EA(1).
         int lastQty = (unit1 != null ? unit1.getUnitQty() : 0) / (unit2 != null ? unit2.getUnitQty() : 1);
         String unit2Name = unit2 != null ? unit2.getUnitName() : null;
         if (unit2Name == null) {
            unit2Name = "";
         }

         func.invoke(qtyText, unit1Name + "(" + lastQty + unit2Name + ")");
      } else {
         String qtyText = String.valueOf(qty);
         String message = Strings.getString(R.string.no_units);
         func.invoke(qtyText, message);
      }
   }

   @NotNull
   public final String formatFromQty(@Nullable PickTaskItem item, @Nullable PackingUnit fromUnit, @Nullable List<? extends PackingUnit> units) {
      if (item == null) {
         return "";
      } else if (fromUnit == null) {
         return String.valueOf(item.getFromQty());
      } else if (units == null) {
         return String.valueOf(item.getFromQty());
      }

      int tQty = item.getFromQty();
      PackingUnit startUnit = null;
      StringBuffer buffer = new StringBuffer();
      Iterator iterator = CollectionsKt.reversed(units).iterator();

      while (iterator.hasNext()) {
         PackingUnit it = (PackingUnit)iterator.next();
         // Units match by code, and only the first match starts counting; if no unit matches,
         // nothing is written and the result is empty.
         if (startUnit == null && it.getUnitCode().equals(fromUnit.getUnitCode())) {
            startUnit = it;
         }

         if (startUnit != null && tQty >= it.getUnitQty()) {
            buffer.append(tQty / it.getUnitQty());
            buffer.append(it.getUnitName());
            tQty %= it.getUnitQty();
            if (tQty == 0) {
               break;
            }
         }
      }

      return buffer.toString();
   }

   /**
    * Serves units from the item itself when it has any, then from unitCache, and only otherwise
    * asks the server; func may therefore run at once or later, when the response arrives.
    */
   public final void loadUnits(@Nullable PickTaskItem item, @NotNull Function1<? super List<? extends PackingUnit>, Unit> func) {
      List<? extends PackingUnit> units = item != null ? item.getUnits() : null;
      if (units != null && !units.isEmpty()) {
         func.invoke(units);
      } else {
         String warehouseCode = item != null ? item.getWarehouseCode() : null;
         if (warehouseCode == null) {
            warehouseCode = "";
         }

         String companyCode = item != null ? item.getCompanyCode() : null;
         if (companyCode == null) {
            companyCode = "";
         }

         String itemCode = item != null ? item.getItemCode() : null;
         if (itemCode == null) {
            itemCode = "";
         }

         String packingCode = item != null ? item.getPackingCode() : null;
         // Nulls in the first three parts become empty text, but a null packingCode is joined as
         // the word null, giving keys such as W1--I9-null.
         String key = warehouseCode + "-" + companyCode + "-" + itemCode + "-" + packingCode;
         List<PackingUnit> cachedUnits = this.unitCache.get(key);
         if (cachedUnits == null) {
            // The request sends the raw item values, not the empty-string defaults used in the
            // key.
            String queryWarehouseCode = item != null ? item.getWarehouseCode() : null;
            String queryCompanyCode = item != null ? item.getCompanyCode() : null;
            String queryItemCode = item != null ? item.getItemCode() : null;
            String queryPackingCode = item != null ? item.getPackingCode() : null;
            OkHttpCanceller.createRequest()
               .url(ApiPaths.INSTANCE.getUnitCodesPath())
               .withDialog(this.getProgressDialog())
               .param("warehouseCode", queryWarehouseCode)
               .param("companyCode", queryCompanyCode)
               .param("itemCode", queryItemCode)
               .param("packingCode", queryPackingCode)
               .param("showUnitQty", Boolean.TRUE)
               .execute(
                  new HttpCallback<List<? extends PackingUnit>>() {
                     @Override
                     public void onError(@Nullable String error) {
                        PickBaseActivity.this.showLongToast(error);
                     }

                     @Override
                     public void onSuccess(@Nullable List<? extends PackingUnit> data, @Nullable String msg) {
                        // A null response is cached as an empty list, so later calls with this key
                        // get that empty list without a new request; errors cache nothing, and the
                        // next call asks again.
                        PickBaseActivity.this.getUnitCache().put(key, (List<PackingUnit>)(data != null ? data : CollectionsKt.emptyList()));
                        func.invoke(data != null ? data : CollectionsKt.emptyList());
                     }

                     @Override
                     public void onParse(@Nullable List<? extends PackingUnit> original) {
                        if (original != null) {
                           for (PackingUnit it : original) {
                              // Each unit's code is set from its id, and that code is the value
                              // formatFromQty compares against fromUnit.
                              it.setUnitCode(it.getId());
                           }
                        }
                     }
                  }
               );
         } else {
            func.invoke(cachedUnits);
         }
      }
   }

   /**
    * Joins ids with commas, so 3, 7, 9 become 3,7,9 and an empty list sends an empty value, then
    * posts them to the cancel-acquire path without a progress dialog.
    */
   public final void completeTaskDetailIds(@NotNull List<Integer> ids, @NotNull Function0<Unit> func) {
      StringBuffer buffer = new StringBuffer();
      Iterator iterator = ids.iterator();

      while (iterator.hasNext()) {
         int i = ((Number)iterator.next()).intValue();
         if (buffer.length() == 0) {
            buffer.append(i);
         } else {
            buffer.append(",");
            buffer.append(i);
         }
      }

      OkHttpCanceller.createRequest()
         .url(ApiPaths.PickPaths.INSTANCE.getCancelAcquireTaskDetailPath())
         .param("taskDetailIds", buffer.toString())
         .execute(
            new HttpCallback<ResultEntity>() {
               @Override
               public void onError(@Nullable String error) {
                  PickBaseActivity.this.showLongToast(error);
               }

               @Override
               public void onSuccess(@Nullable ResultEntity data, @Nullable String msg) {
                  // func runs for any non-null result, whatever its code; only a null result shows
                  // msg and skips func.
                  if (data == null) {
                     PickBaseActivity.this.showLongToast(msg);
                  } else if (!"0".equals(data.getCode())) {
                     func.invoke();
                  } else {
                     func.invoke();
                  }
               }
            }
         );
   }

   /**
    * Joins ids the same way as above and posts them to the acquire path with the progress dialog
    * shown.
    */
   public final void submitTaskDetailIds(@NotNull List<Integer> ids, @NotNull Function1<? super Boolean, Unit> func) {
      StringBuffer buffer = new StringBuffer();
      Iterator iterator = ids.iterator();

      while (iterator.hasNext()) {
         int i = ((Number)iterator.next()).intValue();
         if (buffer.length() == 0) {
            buffer.append(i);
         } else {
            buffer.append(",");
            buffer.append(i);
         }
      }

      OkHttpCanceller.createRequest()
         .url(ApiPaths.PickPaths.INSTANCE.getAcquireTaskDetailPath())
         .withDialog(this.getProgressDialog())
         .param("taskDetailIds", buffer.toString())
         .execute(
            new HttpCallback<ResultEntity>() {
               @Override
               public void onError(@Nullable String error) {
                  PickBaseActivity.this.showLongToast(error);
               }

               @Override
               public void onSuccess(@Nullable ResultEntity data, @Nullable String msg) {
                  // A null result shows msg and skips func. A code other than "0" shows the
                  // result's message, or msg when that is null, and passes true. Code "0" passes
                  // false.
                  if (data == null) {
                     PickBaseActivity.this.showLongToast(msg);
                  } else if (!"0".equals(data.getCode())) {
                     ActivityBase base = PickBaseActivity.this;
                     String message = data.getMsg();
                     if (message == null) {
                        message = msg;
                     }

                     base.showLongToast(message);
                     func.invoke(true);
                  } else {
                     func.invoke(false);
                  }
               }
            }
         );
   }

   /**
    * Builds one request per URL and shows the progress dialog before the stream starts;
    * DialogDismissConsumer dismisses it when the list is delivered.
    */
   public final <T> void fetchEntities(@NotNull List<String> urls, @NotNull Class<T> clz, @NotNull Function1<? super List<? extends T>, Unit> func) {
      List requests = new ArrayList();
      Iterator iterator = urls.iterator();

      while (iterator.hasNext()) {
         String it = (String)iterator.next();
         BaseRequest request = new BaseRequest();
         requests.add(request.url(it));
      }

      ProgressDialog p = this.showProgressDialog();
      BaseRequest[] requestArray = (BaseRequest[])requests.toArray(new BaseRequest[0]);
      // Each request runs on an io thread through EntityLoader. Wrappers without an entity are
      // dropped, the rest are unwrapped, merged back into one stream and gathered into a single
      // list. An empty urls list still delivers an empty list.
      Flowable.fromArray(Arrays.copyOf(requestArray, requestArray.length))
         .parallel()
         .runOn(Schedulers.io())
         .map(new EntityLoader<T, Object>(clz))
         .filter(NonNullEntityFilter.instance)
         .map(EntityExtractor.instance)
         .sequential()
         .collect(new ArrayListSupplier(), ListAdder.instance)
         .subscribe(new DialogDismissConsumer<T>(p, func));
   }

   @NotNull
   public final Map<String, List<PackingUnit>> getUnitCache() {
      return this.unitCache;
   }

   @NotNull
   public final TaskSelectActivity.DetailGroup toTaskSelectItem(@NotNull PickTaskItem item) {
      TaskSelectActivity.DetailGroup result = new TaskSelectActivity.DetailGroup();
      result.setUnits(item.getUnits());
      result.setId(item.getId());
      result.setTaskId(item.getTaskId());
      result.setTaskCode(item.getTaskCode());
      result.setItemCode(item.getItemCode());
      result.setItemName(item.getItemName());
      result.setCsQty(item.getCsQty());
      result.setPlQty(item.getPlQty());
      result.setLot(item.getLot());
      result.setFromQty(item.getFromQty());
      result.setFromLoc(item.getFromLoc());
      result.setAssignedUser(item.getAssignedUser());
      result.setReferenceCode(item.getReferenceCode());
      result.setWarehouseCode(item.getWarehouseCode());
      result.setStatus(item.getStatus());
      result.setCompanyCode(item.getCompanyCode());
      result.setTwoPhaseFlag(item.getTwoPhaseFlag());
      result.setCategory1(item.getCategory1());
      result.setTrackSerialNum(item.getTrackSerialNum());
      result.setMpQty(item.getMpQty());
      result.setCode(item.getCompanyCode());
      result.setDock(item.getDock());
      result.setLoadId(item.getLoadId());
      result.setShipTo(item.getShipTo());
      result.setStopSeq(item.getStopSeq());
      result.setShipToName(item.getShipToName());
      result.setTrailerPlate(item.getTrailerPlate());
      result.setConvertedQtyUM(item.getConvertedQtyUM());
      result.setPackingCode(item.getPackingCode());
      result.setShipToAddress1(item.getShipToAddress1());
      result.setBatch(item.getBatch());
      result.setManufactureDate(item.getManufactureDate());
      result.setExpirationDate(item.getExpirationDate());
      result.setAgingDate(item.getAgingDate());
      result.setAttribute1(item.getAttribute1());
      result.setAttribute2(item.getAttribute2());
      result.setAttribute3(item.getAttribute3());
      result.setAttribute4(item.getAttribute4());
      result.setAttribute5(item.getAttribute5());
      result.setAttribute6(item.getAttribute6());
      result.setAttribute7(item.getAttribute7());
      result.setAttribute8(item.getAttribute8());
      result.setAttributeId(item.getAttributeId());
      result.setHasTransitLoc(item.getHasTransitLoc());
      return result;
   }

   @NotNull
   public String buildLotKey(@NotNull PickTaskItem item) {
      return item.getLoadId()
         + "-"
         + item.getItemCode()
         + "-"
         + item.getCompanyCode()
         + "-"
         + item.getPackingCode()
         + "-"
         + item.getFromLoc()
         + "-"
         + item.getCategory1()
         + "-"
         + item.getHasTransitLoc()
         + "-"
         + item.getBatch()
         + "-"
         + item.getLot()
         + "-"
         + item.getAgingDate()
         + "-"
         + item.getManufactureDate()
         + "-"
         + item.getExpirationDate()
         + "-"
         + item.getAttribute1()
         + "-"
         + item.getAttribute2()
         + "-"
         + item.getAttribute3()
         + "-"
         + item.getAttribute4()
         + "-"
         + item.getAttribute5()
         + "-"
         + item.getAttribute6()
         + "-"
         + item.getAttribute7()
         + "-"
         + item.getAttribute8();
   }

   @NotNull
   public final String buildStopKey(@NotNull PickTaskItem item) {
      return item.getStopSeq()
         + "-"
         + item.getShipTo()
         + "-"
         + item.getLoadId()
         + "-"
         + item.getFromLoc()
         + "-"
         + item.getItemCode()
         + "-"
         + item.getCompanyCode()
         + "-"
         + item.getPackingCode()
         + "-"
         + item.getCategory1()
         + "-"
         + item.getHasTransitLoc()
         + "-"
         + item.getBatch()
         + "-"
         + item.getLot()
         + "-"
         + item.getAgingDate()
         + "-"
         + item.getManufactureDate()
         + "-"
         + item.getExpirationDate()
         + "-"
         + item.getAttribute1()
         + "-"
         + item.getAttribute2()
         + "-"
         + item.getAttribute3()
         + "-"
         + item.getAttribute4()
         + "-"
         + item.getAttribute5()
         + "-"
         + item.getAttribute6()
         + "-"
         + item.getAttribute7()
         + "-"
         + item.getAttribute8();
   }

   /**
    * Gives outside code the shared stack; anyone changing it should lock on it, as the methods
    * here do.
    */
   public static final class Companion {
      public Companion() {
      }

      @NotNull
      public final LinkedList<PickBaseActivity> getActivityStack() {
         return activityStack;
      }
   }
}
