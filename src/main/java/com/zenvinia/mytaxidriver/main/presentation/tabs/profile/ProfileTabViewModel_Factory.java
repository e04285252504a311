/*
 * Builds a ProfileTabViewModel from six dependencies: balance, job-status, income, menu and
 * photo-control use cases, plus a menu direction. Each dependency is held behind its own provider
 * and is resolved only when get is called. get then forwards the six values to newInstance, which
 * passes them to the constructor in the same order the fields are declared. create and the public
 * constructor both just store the providers.
 */
package com.zenvinia.mytaxidriver.main.presentation.tabs.profile;

import com.zenvinia.mytaxidriver.income.domain.usecase.IncomeUseCases;
import com.zenvinia.mytaxidriver.main.domain.usecase.ChangeJobStatusUseCase;
import com.zenvinia.mytaxidriver.menu.direction.MenuDirection;
import com.zenvinia.mytaxidriver.menu.domain.usecase.MenuUseCases;
import com.zenvinia.mytaxidriver.photo_control.domain.usecase.PhotoControlStatusUseCase;
import com.zenvinia.mytaxidriver.wallet.domain.use_case.GetDriverBalanceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileTabViewModel_Factory implements Factory<ProfileTabViewModel> {
  private final Provider<GetDriverBalanceUseCase> getDriverBalanceUseCaseProvider;

  private final Provider<ChangeJobStatusUseCase> changeJobStatusUseCaseProvider;

  private final Provider<IncomeUseCases> incomeUseCasesProvider;

  private final Provider<MenuUseCases> menuUseCasesProvider;

  private final Provider<PhotoControlStatusUseCase> photoControlStatusUseCaseProvider;

  private final Provider<MenuDirection> directionProvider;

  public ProfileTabViewModel_Factory(Provider<GetDriverBalanceUseCase> getDriverBalanceUseCaseProvider,
      Provider<ChangeJobStatusUseCase> changeJobStatusUseCaseProvider,
      Provider<IncomeUseCases> incomeUseCasesProvider,
      Provider<MenuUseCases> menuUseCasesProvider,
      Provider<PhotoControlStatusUseCase> photoControlStatusUseCaseProvider,
      Provider<MenuDirection> directionProvider) {
    this.getDriverBalanceUseCaseProvider = getDriverBalanceUseCaseProvider;
    this.changeJobStatusUseCaseProvider = changeJobStatusUseCaseProvider;
    this.incomeUseCasesProvider = incomeUseCasesProvider;
    this.menuUseCasesProvider = menuUseCasesProvider;
    this.photoControlStatusUseCaseProvider = photoControlStatusUseCaseProvider;
    this.directionProvider = directionProvider;
  }

  @Override
  public ProfileTabViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in field order. If one
    // throws, construction stops and the providers after it are never called.
    return newInstance(getDriverBalanceUseCaseProvider.get(), changeJobStatusUseCaseProvider.get(), incomeUseCasesProvider.get(), menuUseCasesProvider.get(), photoControlStatusUseCaseProvider.get(), directionProvider.get());
  }

  /**
   * Wraps the providers without calling any of them, so no dependency is resolved until get runs.
   */
  public static ProfileTabViewModel_Factory create(
      Provider<GetDriverBalanceUseCase> getDriverBalanceUseCaseProvider,
      Provider<ChangeJobStatusUseCase> changeJobStatusUseCaseProvider,
      Provider<IncomeUseCases> incomeUseCasesProvider,
      Provider<MenuUseCases> menuUseCasesProvider,
      Provider<PhotoControlStatusUseCase> photoControlStatusUseCaseProvider,
      Provider<MenuDirection> directionProvider) {
    return new ProfileTabViewModel_Factory(getDriverBalanceUseCaseProvider, changeJobStatusUseCaseProvider, incomeUseCasesProvider, menuUseCasesProvider, photoControlStatusUseCaseProvider, directionProvider);
  }

  /**
   * Lets a caller build the view model from values it already holds. Both get and any direct
   * caller go through this single constructor call, so a change to the constructor's signature
   * only has to be reflected here and in get.
   */
  public static ProfileTabViewModel newInstance(GetDriverBalanceUseCase getDriverBalanceUseCase,
      ChangeJobStatusUseCase changeJobStatusUseCase, IncomeUseCases incomeUseCases,
      MenuUseCases menuUseCases, PhotoControlStatusUseCase photoControlStatusUseCase,
      MenuDirection direction) {
    return new ProfileTabViewModel(getDriverBalanceUseCase, changeJobStatusUseCase, incomeUseCases, menuUseCases, photoControlStatusUseCase, direction);
  }
}
