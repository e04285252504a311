/*
 * Supplies MapTabViewModel instances wired with thirteen dependencies: twelve use case objects and
 * one MainDirection. The constructor only stores the providers, and nothing is resolved until
 * get() runs. Each get() then draws one value from every provider and passes them by position
 * through newInstance to the view model's constructor. create and newInstance are static entry
 * points: the first builds the factory from providers, the second builds the view model directly
 * from resolved objects.
 */
package com.zenvinia.mytaxidriver.main.presentation.tabs.map;

import com.zenvinia.mytaxidriver.main.domain.usecase.ChangeJobStatusUseCase;
import com.zenvinia.mytaxidriver.main.domain.usecase.CheckLegalStatusUseCase;
import com.zenvinia.mytaxidriver.main.domain.usecase.GetBaseTariffUseCase;
import com.zenvinia.mytaxidriver.main.domain.usecase.GetCurrentLocationUseCase;
import com.zenvinia.mytaxidriver.main.domain.usecase.GetDriverRankUseCase;
import com.zenvinia.mytaxidriver.main.presentation.navigation.MainDirection;
import com.zenvinia.mytaxidriver.photo_control.domain.usecase.PhotoControlStatusUseCase;
import com.zenvinia.mytaxidriver.priority.domain.usecase.PriorityStatusUseCase;
import com.zenvinia.mytaxidriver.story.domain.usecase.GetStoryDirectorUseCase;
import com.zenvinia.mytaxidriver.tariff.domain.usecase.GetTariffUseCase;
import com.zenvinia.mytaxidriver.tariff.domain.usecase.SaveTariffUseCase;
import com.zenvinia.mytaxidriver.wallet.domain.use_case.GetDriverBalanceUseCase;
import com.zenvinia.mytaxidriver.wallet.domain.use_case.GetDriverCardsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapTabViewModel_Factory implements Factory<MapTabViewModel> {
  /**
   * Each of the thirteen fields holds a Provider rather than a value, so a dependency is resolved
   * only when get() runs, and again on every later call.
   */
  private final Provider<CheckLegalStatusUseCase> checkLegalStatusUseCaseProvider;

  private final Provider<ChangeJobStatusUseCase> changeJobStatusUseCaseProvider;

  private final Provider<GetTariffUseCase> getTariffUseCaseProvider;

  private final Provider<SaveTariffUseCase> saveTariffUseCaseProvider;

  /**
   * Holds the GetBaseTariffUseCase provider. The field and parameter name
   * baseTariffsUseCaseProvider differs from the type name, so search by type when tracing this
   * dependency.
   */
  private final Provider<GetBaseTariffUseCase> baseTariffsUseCaseProvider;

  private final Provider<GetDriverRankUseCase> driverRankUseCaseProvider;

  private final Provider<PriorityStatusUseCase> priorityStatusUseCaseProvider;

  /**
   * The only dependency that is not a use case; it is resolved alongside the others on each get().
   */
  private final Provider<MainDirection> mainDirectionProvider;

  private final Provider<GetDriverBalanceUseCase> driverBalanceUseCaseProvider;

  private final Provider<GetDriverCardsUseCase> getDriverCardsUseCaseProvider;

  private final Provider<PhotoControlStatusUseCase> photoControlStatusUseCaseProvider;

  private final Provider<GetCurrentLocationUseCase> getCurrentLocationUseCaseProvider;

  private final Provider<GetStoryDirectorUseCase> storyDirectorUseCaseProvider;

  /**
   * Stores the providers without calling them, so building the factory never triggers creation of
   * any dependency. The parameter order matches newInstance and the MapTabViewModel constructor.
   */
  public MapTabViewModel_Factory(Provider<CheckLegalStatusUseCase> checkLegalStatusUseCaseProvider,
      Provider<ChangeJobStatusUseCase> changeJobStatusUseCaseProvider,
      Provider<GetTariffUseCase> getTariffUseCaseProvider,
      Provider<SaveTariffUseCase> saveTariffUseCaseProvider,
      Provider<GetBaseTariffUseCase> baseTariffsUseCaseProvider,
      Provider<GetDriverRankUseCase> driverRankUseCaseProvider,
      Provider<PriorityStatusUseCase> priorityStatusUseCaseProvider,
      Provider<MainDirection> mainDirectionProvider,
      Provider<GetDriverBalanceUseCase> driverBalanceUseCaseProvider,
      Provider<GetDriverCardsUseCase> getDriverCardsUseCaseProvider,
      Provider<PhotoControlStatusUseCase> photoControlStatusUseCaseProvider,
      Provider<GetCurrentLocationUseCase> getCurrentLocationUseCaseProvider,
      Provider<GetStoryDirectorUseCase> storyDirectorUseCaseProvider) {
    this.checkLegalStatusUseCaseProvider = checkLegalStatusUseCaseProvider;
    this.changeJobStatusUseCaseProvider = changeJobStatusUseCaseProvider;
    this.getTariffUseCaseProvider = getTariffUseCaseProvider;
    this.saveTariffUseCaseProvider = saveTariffUseCaseProvider;
    this.baseTariffsUseCaseProvider = baseTariffsUseCaseProvider;
    this.driverRankUseCaseProvider = driverRankUseCaseProvider;
    this.priorityStatusUseCaseProvider = priorityStatusUseCaseProvider;
    this.mainDirectionProvider = mainDirectionProvider;
    this.driverBalanceUseCaseProvider = driverBalanceUseCaseProvider;
    this.getDriverCardsUseCaseProvider = getDriverCardsUseCaseProvider;
    this.photoControlStatusUseCaseProvider = photoControlStatusUseCaseProvider;
    this.getCurrentLocationUseCaseProvider = getCurrentLocationUseCaseProvider;
    this.storyDirectorUseCaseProvider = storyDirectorUseCaseProvider;
  }

  @Override
  public MapTabViewModel get() {
    // Calls each provider once, left to right in constructor order, then builds a new
    // MapTabViewModel. If any provider throws, no view model is created and the exception
    // propagates. Whether two view models share a use case depends on how that use case is bound.
    return newInstance(checkLegalStatusUseCaseProvider.get(), changeJobStatusUseCaseProvider.get(), getTariffUseCaseProvider.get(), saveTariffUseCaseProvider.get(), baseTariffsUseCaseProvider.get(), driverRankUseCaseProvider.get(), priorityStatusUseCaseProvider.get(), mainDirectionProvider.get(), driverBalanceUseCaseProvider.get(), getDriverCardsUseCaseProvider.get(), photoControlStatusUseCaseProvider.get(), getCurrentLocationUseCaseProvider.get(), storyDirectorUseCaseProvider.get());
  }

  /**
   * Static alternative to the constructor with an identical parameter list. Adding a dependency
   * means extending this list, the constructor, the fields, get() and newInstance together.
   */
  public static MapTabViewModel_Factory create(
      Provider<CheckLegalStatusUseCase> checkLegalStatusUseCaseProvider,
      Provider<ChangeJobStatusUseCase> changeJobStatusUseCaseProvider,
      Provider<GetTariffUseCase> getTariffUseCaseProvider,
      Provider<SaveTariffUseCase> saveTariffUseCaseProvider,
      Provider<GetBaseTariffUseCase> baseTariffsUseCaseProvider,
      Provider<GetDriverRankUseCase> driverRankUseCaseProvider,
      Provider<PriorityStatusUseCase> priorityStatusUseCaseProvider,
      Provider<MainDirection> mainDirectionProvider,
      Provider<GetDriverBalanceUseCase> driverBalanceUseCaseProvider,
      Provider<GetDriverCardsUseCase> getDriverCardsUseCaseProvider,
      Provider<PhotoControlStatusUseCase> photoControlStatusUseCaseProvider,
      Provider<GetCurrentLocationUseCase> getCurrentLocationUseCaseProvider,
      Provider<GetStoryDirectorUseCase> storyDirectorUseCaseProvider) {
    // Arguments are forwarded in the order they were received, so each provider lands in its
    // matching field.
    return new MapTabViewModel_Factory(checkLegalStatusUseCaseProvider, changeJobStatusUseCaseProvider, getTariffUseCaseProvider, saveTariffUseCaseProvider, baseTariffsUseCaseProvider, driverRankUseCaseProvider, priorityStatusUseCaseProvider, mainDirectionProvider, driverBalanceUseCaseProvider, getDriverCardsUseCaseProvider, photoControlStatusUseCaseProvider, getCurrentLocationUseCaseProvider, storyDirectorUseCaseProvider);
  }

  /**
   * Builds the view model from resolved objects without going through providers, for callers that
   * already hold every dependency.
   */
  public static MapTabViewModel newInstance(CheckLegalStatusUseCase checkLegalStatusUseCase,
      ChangeJobStatusUseCase changeJobStatusUseCase, GetTariffUseCase getTariffUseCase,
      SaveTariffUseCase saveTariffUseCase, GetBaseTariffUseCase baseTariffsUseCase,
      GetDriverRankUseCase driverRankUseCase, PriorityStatusUseCase priorityStatusUseCase,
      MainDirection mainDirection, GetDriverBalanceUseCase driverBalanceUseCase,
      GetDriverCardsUseCase getDriverCardsUseCase,
      PhotoControlStatusUseCase photoControlStatusUseCase,
      GetCurrentLocationUseCase getCurrentLocationUseCase,
      GetStoryDirectorUseCase storyDirectorUseCase) {
    // All thirteen parameter types are distinct, so passing arguments in the wrong order fails to
    // compile instead of silently swapping dependencies.
    return new MapTabViewModel(checkLegalStatusUseCase, changeJobStatusUseCase, getTariffUseCase, saveTariffUseCase, baseTariffsUseCase, driverRankUseCase, priorityStatusUseCase, mainDirection, driverBalanceUseCase, getDriverCardsUseCase, photoControlStatusUseCase, getCurrentLocationUseCase, storyDirectorUseCase);
  }
}
