package app.common;

import com.garrebex.androidapp.TiimoApplication;
import com.garrebex.core.domain.payments.PurchaseManager;
import widget.WidgetPresenter;

public abstract class TiimoApplication_MembersInjector {
  /**
   * Assigns the field directly, so it must stay public in TiimoApplication.
   */
  public static void injectPurchaseManager(TiimoApplication instance,
      PurchaseManager purchaseManager) {
    instance.purchaseManager = purchaseManager;
  }

  /**
   * The presenter is held in currentActivityWidgetStateMachine.
   */
  public static void injectWidgetPresenter(TiimoApplication instance,
      WidgetPresenter widgetPresenter) {
    instance.currentActivityWidgetStateMachine = widgetPresenter;
  }
}
