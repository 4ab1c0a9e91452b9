/*
 * Builds the app's object graph from one AppClass instance and injects the app and its screens. A
 * Builder takes the AppClass, and initialize wires a chain of Dagger providers from it to the
 * Context, preferences, Realm, Room database and DAO, and the database and billing managers.
 * inject(AppClass) gives the app a DispatchingAndroidInjector and its PreferencesManager. The
 * injector holds a class-keyed map of thirteen subcomponent factories, nine for activities and
 * four for fragments; each subcomponent builds a fresh presenter for its screen and sets it on the
 * screen, along with any shared managers. The subcomponents are inner classes that read this
 * component's provider fields, so every DoubleCheck-wrapped manager is a single instance shared by
 * all screens.
 */
package fenrelio.ifasocial.di.component;

import android.content.Context;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import fenrelio.ifasocial.AppClass;
import fenrelio.ifasocial.AppClass_MembersInjector;
import fenrelio.ifasocial.data.db.IfaSocialDAO;
import fenrelio.ifasocial.data.db.IfaSocialDatabase;
import fenrelio.ifasocial.data.manager.BillingManager;
import fenrelio.ifasocial.data.manager.BillingManager_Factory;
import fenrelio.ifasocial.data.manager.DatabaseManager;
import fenrelio.ifasocial.data.manager.DatabaseManager_Factory;
import fenrelio.ifasocial.data.manager.FirebaseDatabaseManager;
import fenrelio.ifasocial.data.manager.FirebaseDatabaseManager_Factory;
import fenrelio.ifasocial.data.manager.FirebaseStorageManager_Factory;
import fenrelio.ifasocial.data.manager.LocalDatabaseManager;
import fenrelio.ifasocial.data.manager.LocalDatabaseManager_Factory;
import fenrelio.ifasocial.data.manager.PreferencesManager;
import fenrelio.ifasocial.data.model.mappers.Mappers_Factory;
import fenrelio.ifasocial.di.modules.ActivitiesModule_BindCalendarActivity;
import fenrelio.ifasocial.di.modules.ActivitiesModule_BindConsultaActivity;
import fenrelio.ifasocial.di.modules.ActivitiesModule_BindConsultaListActivity;
import fenrelio.ifasocial.di.modules.ActivitiesModule_BindDetailActivity;
import fenrelio.ifasocial.di.modules.ActivitiesModule_BindLibraryActivity;
import fenrelio.ifasocial.di.modules.ActivitiesModule_BindMainActivity;
import fenrelio.ifasocial.di.modules.ActivitiesModule_BindSettingsActivity;
import fenrelio.ifasocial.di.modules.ActivitiesModule_BindSplashActivity;
import fenrelio.ifasocial.di.modules.ActivitiesModule_BindSubscriptionsActivity;
import fenrelio.ifasocial.di.modules.AppModule_ProvideContextFactory;
import fenrelio.ifasocial.di.modules.AppModule_ProvideGsonFactory;
import fenrelio.ifasocial.di.modules.AppModule_ProvidePreferenceManagerFactory;
import fenrelio.ifasocial.di.modules.AppModule_ProvideRealmFactory;
import fenrelio.ifasocial.di.modules.FragmentsModule_ProvideDetailFragmentFactory$app_release;
import fenrelio.ifasocial.di.modules.FragmentsModule_ProvideLibraryDetailFragmentFactory$app_release;
import fenrelio.ifasocial.di.modules.FragmentsModule_ProvideLibraryListFragmentFactory$app_release;
import fenrelio.ifasocial.di.modules.FragmentsModule_ProvideMeetingFragmentFactory$app_release;
import fenrelio.ifasocial.di.modules.RoomModule_ProvidesIfaSocialDAOFactory;
import fenrelio.ifasocial.di.modules.RoomModule_ProvidesRoomDatabaseFactory;
import fenrelio.ifasocial.ui.calendar.CalendarActivity;
import fenrelio.ifasocial.ui.calendar.CalendarActivity_MembersInjector;
import fenrelio.ifasocial.ui.calendar.CalendarPresenter;
import fenrelio.ifasocial.ui.calendar.meeting.MeetingPresenter;
import fenrelio.ifasocial.ui.calendar.meeting.NewMeetingFragment;
import fenrelio.ifasocial.ui.calendar.meeting.NewMeetingFragment_MembersInjector;
import fenrelio.ifasocial.ui.consulta.consult.ConsultPresenter;
import fenrelio.ifasocial.ui.consulta.consult.ConsultaActivity;
import fenrelio.ifasocial.ui.consulta.consult.ConsultaActivity_MembersInjector;
import fenrelio.ifasocial.ui.consulta.list.ConsultaListActivity;
import fenrelio.ifasocial.ui.consulta.list.ConsultaListActivity_MembersInjector;
import fenrelio.ifasocial.ui.consulta.list.ConsultaListPresenter;
import fenrelio.ifasocial.ui.detail.DetailActivity;
import fenrelio.ifasocial.ui.detail.DetailActivity_MembersInjector;
import fenrelio.ifasocial.ui.detail.detail.DetailFragment;
import fenrelio.ifasocial.ui.detail.detail.DetailFragment_MembersInjector;
import fenrelio.ifasocial.ui.detail.detail.DetailPresenter;
import fenrelio.ifasocial.ui.library.LibraryActivity;
import fenrelio.ifasocial.ui.library.detail.LibraryDetailFragment;
import fenrelio.ifasocial.ui.library.detail.LibraryDetailFragment_MembersInjector;
import fenrelio.ifasocial.ui.library.detail.LibraryDetailPresenter;
import fenrelio.ifasocial.ui.library.list.LibraryListFragment;
import fenrelio.ifasocial.ui.library.list.LibraryListFragment_MembersInjector;
import fenrelio.ifasocial.ui.library.list.LibraryListPresenter;
import fenrelio.ifasocial.ui.main.MainActivity;
import fenrelio.ifasocial.ui.main.MainActivity_MembersInjector;
import fenrelio.ifasocial.ui.main.MainPresenter;
import fenrelio.ifasocial.ui.settings.SettingsActivity;
import fenrelio.ifasocial.ui.settings.SettingsActivity_MembersInjector;
import fenrelio.ifasocial.ui.splash.SplashActivity;
import fenrelio.ifasocial.ui.splash.SplashActivity_MembersInjector;
import fenrelio.ifasocial.ui.splash.SplashPresenter;
import fenrelio.ifasocial.ui.suscriptions.SubscriptionsActivity;
import fenrelio.ifasocial.ui.suscriptions.SubscriptionsActivity_MembersInjector;
import fenrelio.ifasocial.ui.suscriptions.SubscriptionsPresenter;

import io.realm.Realm;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Implements AppComponent. Its state is the provider fields below, which only initialize assigns,
 * once, from the constructor.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Wraps the AppClass passed to the Builder; the context provider reads from it, so it is the
   * root of the manager chain.
   */
  private Provider<AppClass> applicationProvider;

  /**
   * The single Context the component uses; the preferences manager and the Room database are both
   * built from it.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Memoized, so AppClass, MainPresenter, ConsultaActivity, SettingsActivity and DetailFragment
   * all receive the same PreferencesManager object.
   */
  private Provider<PreferencesManager> providePreferenceManagerProvider;

  /**
   * One Realm for the component, built with no inputs; within this component only the
   * LocalDatabaseManager factory reads it.
   */
  private Provider<Realm> provideRealmProvider;

  /**
   * Room database built from the shared Context; memoized, so the DAO provider below always sees
   * the same database.
   */
  private Provider<IfaSocialDatabase> providesRoomDatabaseProvider;

  /**
   * DAO taken from the single Room database; memoized, so repeated gets return the same DAO.
   */
  private Provider<IfaSocialDAO> providesIfaSocialDAOProvider;

  /**
   * Not wrapped in DoubleCheck, so each get builds a new LocalDatabaseManager; within this
   * component only the DatabaseManager factory reads it.
   */
  private Provider<LocalDatabaseManager> localDatabaseManagerProvider;

  /**
   * Also unwrapped, so each get builds a new FirebaseDatabaseManager; only the DatabaseManager
   * factory reads it here.
   */
  private Provider<FirebaseDatabaseManager> firebaseDatabaseManagerProvider;

  /**
   * Memoized central data manager. Every presenter built in this component takes it, except
   * SubscriptionsPresenter.
   */
  private Provider<DatabaseManager> databaseManagerProvider;

  /**
   * Memoized billing manager, shared by SplashPresenter and SubscriptionsPresenter.
   */
  private Provider<BillingManager> billingManagerProvider;

  /**
   * Providers of per-activity subcomponent factories. Each get returns a new factory with no state
   * of its own, and these nine, plus the four fragment providers below, are the values of the
   * injector map.
   */
  private Provider<ActivitiesModule_BindMainActivity.MainActivitySubcomponent.Factory>
      mainActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_BindDetailActivity.DetailActivitySubcomponent.Factory>
      detailActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_BindCalendarActivity.CalendarActivitySubcomponent.Factory>
      calendarActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_BindConsultaActivity.ConsultaActivitySubcomponent.Factory>
      consultaActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_BindConsultaListActivity.ConsultaListActivitySubcomponent.Factory>
      consultaListActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_BindSettingsActivity.SettingsActivitySubcomponent.Factory>
      settingsActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_BindSplashActivity.SplashActivitySubcomponent.Factory>
      splashActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_BindSubscriptionsActivity.SubscriptionsActivitySubcomponent.Factory>
      subscriptionsActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_BindLibraryActivity.LibraryActivitySubcomponent.Factory>
      libraryActivitySubcomponentFactoryProvider;

  /**
   * Fragment counterparts of the activity providers above, registered in the same map under each
   * fragment's class.
   */
  private Provider<FragmentsModule_ProvideDetailFragmentFactory$app_release.DetailFragmentSubcomponent.Factory>
      detailFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModule_ProvideMeetingFragmentFactory$app_release.NewMeetingFragmentSubcomponent.Factory>
      newMeetingFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModule_ProvideLibraryDetailFragmentFactory$app_release.LibraryDetailFragmentSubcomponent.Factory>
      libraryDetailFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModule_ProvideLibraryListFragmentFactory$app_release.LibraryListFragmentSubcomponent.Factory>
      libraryListFragmentSubcomponentFactoryProvider;

  /**
   * Private, so the only way to make the graph is Builder.build, which has already checked that
   * the application is set. initialize must fill every field before any provider is used.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point; callers set the application on the returned Builder and then call build.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds the map the DispatchingAndroidInjector uses to find a subcomponent factory for the
   * concrete class of the object being injected. The raw Provider casts let a provider of one
   * specific factory type sit under the wildcard value type. The size hint 13 matches the thirteen
   * entries put. A class left out of this map gets no factory from the dispatcher.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    return MapBuilder
        .<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(13)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
        .put(
            DetailActivity.class,
            (Provider) detailActivitySubcomponentFactoryProvider)
        .put(
            CalendarActivity.class,
            (Provider) calendarActivitySubcomponentFactoryProvider)
        .put(
            ConsultaActivity.class,
            (Provider) consultaActivitySubcomponentFactoryProvider)
        .put(
            ConsultaListActivity.class,
            (Provider) consultaListActivitySubcomponentFactoryProvider)
        .put(
            SettingsActivity.class,
            (Provider) settingsActivitySubcomponentFactoryProvider)
        .put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider)
        .put(
            SubscriptionsActivity.class,
            (Provider) subscriptionsActivitySubcomponentFactoryProvider)
        .put(LibraryActivity.class, (Provider) libraryActivitySubcomponentFactoryProvider)
        .put(DetailFragment.class, (Provider) detailFragmentSubcomponentFactoryProvider)
        .put(NewMeetingFragment.class, (Provider) newMeetingFragmentSubcomponentFactoryProvider)
        .put(
            LibraryDetailFragment.class,
            (Provider) libraryDetailFragmentSubcomponentFactoryProvider)
        .put(
            LibraryListFragment.class,
            (Provider) libraryListFragmentSubcomponentFactoryProvider)
        .build();
  }

  /**
   * Makes a new map and a new injector on every call. The second argument is the empty
   * string-keyed map, so only the class keys above are consulted.
   */
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
  }

  /**
   * Fills every provider field. The thirteen subcomponent factory providers come first and read no
   * other field. The manager providers after them must keep their order, because each create call
   * captures the current value of the fields passed to it; a field assigned later would be
   * captured as null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each anonymous provider returns a new factory on each get. The factories are inner classes,
    // and that is how the subcomponents they create reach this component's manager providers.
    this.mainActivitySubcomponentFactoryProvider =
        new Provider<ActivitiesModule_BindMainActivity.MainActivitySubcomponent.Factory>() {
          @Override
          public ActivitiesModule_BindMainActivity.MainActivitySubcomponent.Factory get() {
            return new MainActivitySubcomponentFactory();
          }
        };
    this.detailActivitySubcomponentFactoryProvider =
        new Provider<ActivitiesModule_BindDetailActivity.DetailActivitySubcomponent.Factory>() {
          @Override
          public ActivitiesModule_BindDetailActivity.DetailActivitySubcomponent.Factory get() {
            return new DetailActivitySubcomponentFactory();
          }
        };
    this.calendarActivitySubcomponentFactoryProvider =
        new Provider<ActivitiesModule_BindCalendarActivity.CalendarActivitySubcomponent.Factory>() {
          @Override
          public ActivitiesModule_BindCalendarActivity.CalendarActivitySubcomponent.Factory get() {
            return new CalendarActivitySubcomponentFactory();
          }
        };
    this.consultaActivitySubcomponentFactoryProvider =
        new Provider<ActivitiesModule_BindConsultaActivity.ConsultaActivitySubcomponent.Factory>() {
          @Override
          public ActivitiesModule_BindConsultaActivity.ConsultaActivitySubcomponent.Factory get() {
            return new ConsultaActivitySubcomponentFactory();
          }
        };
    this.consultaListActivitySubcomponentFactoryProvider =
        new Provider<ActivitiesModule_BindConsultaListActivity.ConsultaListActivitySubcomponent.Factory>() {
          @Override
          public ActivitiesModule_BindConsultaListActivity.ConsultaListActivitySubcomponent.Factory get() {
            return new ConsultaListActivitySubcomponentFactory();
          }
        };
    this.settingsActivitySubcomponentFactoryProvider =
        new Provider<ActivitiesModule_BindSettingsActivity.SettingsActivitySubcomponent.Factory>() {
          @Override
          public ActivitiesModule_BindSettingsActivity.SettingsActivitySubcomponent.Factory get() {
            return new SettingsActivitySubcomponentFactory();
          }
        };
    this.splashActivitySubcomponentFactoryProvider =
        new Provider<ActivitiesModule_BindSplashActivity.SplashActivitySubcomponent.Factory>() {
          @Override
          public ActivitiesModule_BindSplashActivity.SplashActivitySubcomponent.Factory get() {
            return new SplashActivitySubcomponentFactory();
          }
        };
    this.subscriptionsActivitySubcomponentFactoryProvider =
        new Provider<ActivitiesModule_BindSubscriptionsActivity.SubscriptionsActivitySubcomponent.Factory>() {
          @Override
          public ActivitiesModule_BindSubscriptionsActivity.SubscriptionsActivitySubcomponent.Factory get() {
            return new SubscriptionsActivitySubcomponentFactory();
          }
        };
    this.libraryActivitySubcomponentFactoryProvider =
        new Provider<ActivitiesModule_BindLibraryActivity.LibraryActivitySubcomponent.Factory>() {
          @Override
          public ActivitiesModule_BindLibraryActivity.LibraryActivitySubcomponent.Factory get() {
            return new LibraryActivitySubcomponentFactory();
          }
        };
    // The fragment factory providers follow the same pattern as the activity ones, one new factory
    // per get.
    this.detailFragmentSubcomponentFactoryProvider =
        new Provider<FragmentsModule_ProvideDetailFragmentFactory$app_release.DetailFragmentSubcomponent.Factory>() {
          @Override
          public FragmentsModule_ProvideDetailFragmentFactory$app_release.DetailFragmentSubcomponent.Factory get() {
            return new DetailFragmentSubcomponentFactory();
          }
        };
    this.newMeetingFragmentSubcomponentFactoryProvider =
        new Provider<FragmentsModule_ProvideMeetingFragmentFactory$app_release.NewMeetingFragmentSubcomponent.Factory>() {
          @Override
          public FragmentsModule_ProvideMeetingFragmentFactory$app_release.NewMeetingFragmentSubcomponent.Factory get() {
            return new NewMeetingFragmentSubcomponentFactory();
          }
        };
    this.libraryDetailFragmentSubcomponentFactoryProvider =
        new Provider<FragmentsModule_ProvideLibraryDetailFragmentFactory$app_release.LibraryDetailFragmentSubcomponent.Factory>() {
          @Override
          public FragmentsModule_ProvideLibraryDetailFragmentFactory$app_release.LibraryDetailFragmentSubcomponent.Factory get() {
            return new LibraryDetailFragmentSubcomponentFactory();
          }
        };
    this.libraryListFragmentSubcomponentFactoryProvider =
        new Provider<FragmentsModule_ProvideLibraryListFragmentFactory$app_release.LibraryListFragmentSubcomponent.Factory>() {
          @Override
          public FragmentsModule_ProvideLibraryListFragmentFactory$app_release.LibraryListFragmentSubcomponent.Factory get() {
            return new LibraryListFragmentSubcomponentFactory();
          }
        };
    // InstanceFactory returns the same AppClass on every get; the Builder has already rejected a
    // null or missing application.
    this.applicationProvider = InstanceFactory.create(builder.application);
    // DoubleCheck memoizes: the first get calls the wrapped factory and every later get returns
    // that result. This line must come before the preferences and Room lines, which both capture
    // provideContextProvider.
    this.provideContextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(applicationProvider));
    // Captures the context provider assigned just above, so the preferences manager is built from
    // the single shared Context.
    this.providePreferenceManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvidePreferenceManagerFactory.create(provideContextProvider));
    // Realm has no inputs, so its position only has to come before the LocalDatabaseManager line
    // that reads it.
    this.provideRealmProvider = DoubleCheck.provider(AppModule_ProvideRealmFactory.create());
    this.providesRoomDatabaseProvider =
        DoubleCheck.provider(RoomModule_ProvidesRoomDatabaseFactory.create(provideContextProvider));
    // Wraps the database provider assigned just above; swapping these two statements would pass
    // null into the DAO factory.
    this.providesIfaSocialDAOProvider =
        DoubleCheck.provider(
            RoomModule_ProvidesIfaSocialDAOFactory.create(providesRoomDatabaseProvider));
    // Reads both the Realm and DAO providers, so it must follow both assignments.
    this.localDatabaseManagerProvider =
        LocalDatabaseManager_Factory.create(provideRealmProvider, providesIfaSocialDAOProvider);
    // The Gson factory is created inline and not memoized here, so each FirebaseDatabaseManager
    // this provider builds asks AppModule for its Gson.
    this.firebaseDatabaseManagerProvider =
        FirebaseDatabaseManager_Factory.create(AppModule_ProvideGsonFactory.create());
    // Combines the local and Firebase database managers with Firebase storage and mappers
    // factories created inline. DoubleCheck makes the resulting DatabaseManager a single instance
    // for the whole component.
    this.databaseManagerProvider =
        DoubleCheck.provider(
            DatabaseManager_Factory.create(
                localDatabaseManagerProvider,
                firebaseDatabaseManagerProvider,
                FirebaseStorageManager_Factory.create(),
                Mappers_Factory.create()));
    // Billing manager with no inputs, memoized so the splash and subscriptions presenters get the
    // same object.
    this.billingManagerProvider = DoubleCheck.provider(BillingManager_Factory.create());
  }

  /**
   * Injects the application itself: it receives the dispatcher holding the thirteen screen
   * factories, plus the shared PreferencesManager.
   */
  @Override
  public void inject(AppClass app) {
    injectAppClass(app);
  }

  private AppClass injectAppClass(AppClass instance) {
    // A fresh dispatcher, with its own map, is built for this call; the map's providers are the
    // component's shared fields.
    AppClass_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    // If nothing has asked for preferences yet, this get builds the Context and then the
    // PreferencesManager; later screens receive this same object.
    AppClass_MembersInjector.injectMPrefs(instance, providePreferenceManagerProvider.get());
    return instance;
  }

  /**
   * Collects the one required input. application rejects null at once, and build rejects an
   * application that was never set.
   */
  private static final class Builder implements AppComponent.Builder {
    private AppClass application;

    @Override
    public Builder application(AppClass application) {
      // Preconditions.checkNotNull throws NullPointerException for null, so a bad value fails at
      // this call rather than later at build.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Example: with no application set, the exception message reads "fenrelio.ifasocial.AppClass
      // must be set".
      if (application == null) {
        throw new IllegalStateException(AppClass.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }
  }

  /**
   * Factory for MainActivity subcomponents. It rejects a null activity and then returns a new
   * subcomponent. The other eight activity factories below follow the same pattern for their own
   * screen types.
   */
  private final class MainActivitySubcomponentFactory
      implements ActivitiesModule_BindMainActivity.MainActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_BindMainActivity.MainActivitySubcomponent create(MainActivity activity) {
      // The null check happens here because the subcomponent constructor takes the activity
      // without keeping or reading it.
      Preconditions.checkNotNull(activity);
      return new MainActivitySubcomponentImpl(activity);
    }
  }

  private final class DetailActivitySubcomponentFactory
      implements ActivitiesModule_BindDetailActivity.DetailActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_BindDetailActivity.DetailActivitySubcomponent create(DetailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DetailActivitySubcomponentImpl(activity);
    }
  }

  private final class CalendarActivitySubcomponentFactory
      implements ActivitiesModule_BindCalendarActivity.CalendarActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_BindCalendarActivity.CalendarActivitySubcomponent create(CalendarActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CalendarActivitySubcomponentImpl(activity);
    }
  }

  private final class ConsultaActivitySubcomponentFactory
      implements ActivitiesModule_BindConsultaActivity.ConsultaActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_BindConsultaActivity.ConsultaActivitySubcomponent create(ConsultaActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ConsultaActivitySubcomponentImpl(activity);
    }
  }

  private final class ConsultaListActivitySubcomponentFactory
      implements ActivitiesModule_BindConsultaListActivity.ConsultaListActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_BindConsultaListActivity.ConsultaListActivitySubcomponent create(ConsultaListActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ConsultaListActivitySubcomponentImpl(activity);
    }
  }

  private final class SettingsActivitySubcomponentFactory
      implements ActivitiesModule_BindSettingsActivity.SettingsActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_BindSettingsActivity.SettingsActivitySubcomponent create(SettingsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SettingsActivitySubcomponentImpl(activity);
    }
  }

  private final class SplashActivitySubcomponentFactory
      implements ActivitiesModule_BindSplashActivity.SplashActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_BindSplashActivity.SplashActivitySubcomponent create(SplashActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SplashActivitySubcomponentImpl(activity);
    }
  }

  private final class SubscriptionsActivitySubcomponentFactory
      implements ActivitiesModule_BindSubscriptionsActivity.SubscriptionsActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_BindSubscriptionsActivity.SubscriptionsActivitySubcomponent create(SubscriptionsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SubscriptionsActivitySubcomponentImpl(activity);
    }
  }

  private final class LibraryActivitySubcomponentFactory
      implements ActivitiesModule_BindLibraryActivity.LibraryActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_BindLibraryActivity.LibraryActivitySubcomponent create(LibraryActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LibraryActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Fragment factories mirror the activity ones: null check, then a new subcomponent per call.
   */
  private final class DetailFragmentSubcomponentFactory
      implements FragmentsModule_ProvideDetailFragmentFactory$app_release.DetailFragmentSubcomponent.Factory {
    @Override
    public FragmentsModule_ProvideDetailFragmentFactory$app_release.DetailFragmentSubcomponent create(DetailFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DetailFragmentSubcomponentImpl(fragment);
    }
  }

  private final class NewMeetingFragmentSubcomponentFactory
      implements FragmentsModule_ProvideMeetingFragmentFactory$app_release.NewMeetingFragmentSubcomponent.Factory {
    @Override
    public FragmentsModule_ProvideMeetingFragmentFactory$app_release.NewMeetingFragmentSubcomponent create(NewMeetingFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new NewMeetingFragmentSubcomponentImpl(fragment);
    }
  }

  private final class LibraryDetailFragmentSubcomponentFactory
      implements FragmentsModule_ProvideLibraryDetailFragmentFactory$app_release.LibraryDetailFragmentSubcomponent.Factory {
    @Override
    public FragmentsModule_ProvideLibraryDetailFragmentFactory$app_release.LibraryDetailFragmentSubcomponent create(LibraryDetailFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new LibraryDetailFragmentSubcomponentImpl(fragment);
    }
  }

  private final class LibraryListFragmentSubcomponentFactory
      implements FragmentsModule_ProvideLibraryListFragmentFactory$app_release.LibraryListFragmentSubcomponent.Factory {
    @Override
    public FragmentsModule_ProvideLibraryListFragmentFactory$app_release.LibraryListFragmentSubcomponent create(LibraryListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new LibraryListFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * One subcomponent per injected MainActivity. inject builds a new MainPresenter from the shared
   * DatabaseManager and PreferencesManager and sets it as the activity's mPresenter.
   */
  private final class MainActivitySubcomponentImpl
      implements ActivitiesModule_BindMainActivity.MainActivitySubcomponent {
    /**
     * The activity argument is accepted but not stored; nothing in this subcomponent uses it.
     */
    private MainActivitySubcomponentImpl(MainActivity activity) {}

    /**
     * Not cached: injecting the same activity twice gives it two different presenters, both
     * wrapping the same shared managers.
     */
    private MainPresenter getMainPresenter() {
      return new MainPresenter(
          databaseManagerProvider.get(), providePreferenceManagerProvider.get());
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Returns the instance it was given; inject ignores the return value.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectMPresenter(instance, getMainPresenter());
      return instance;
    }
  }

  /**
   * Subcomponent for DetailActivity; each inject sets a new presenter backed by the shared
   * DatabaseManager.
   */
  private final class DetailActivitySubcomponentImpl
      implements ActivitiesModule_BindDetailActivity.DetailActivitySubcomponent {
    private DetailActivitySubcomponentImpl(DetailActivity activity) {}

    /**
     * Fully qualified because the imported DetailPresenter is the fragment's class from
     * ui.detail.detail; the two types share a simple name.
     */
    private fenrelio.ifasocial.ui.detail.DetailPresenter getDetailPresenter() {
      return new fenrelio.ifasocial.ui.detail.DetailPresenter(databaseManagerProvider.get());
    }

    @Override
    public void inject(DetailActivity activity) {
      injectDetailActivity(activity);
    }

    private DetailActivity injectDetailActivity(DetailActivity instance) {
      DetailActivity_MembersInjector.injectMPresenter(instance, getDetailPresenter());
      return instance;
    }
  }

  /**
   * Subcomponent for CalendarActivity; each inject sets a new CalendarPresenter over the shared
   * DatabaseManager.
   */
  private final class CalendarActivitySubcomponentImpl
      implements ActivitiesModule_BindCalendarActivity.CalendarActivitySubcomponent {
    private CalendarActivitySubcomponentImpl(CalendarActivity activity) {}

    private CalendarPresenter getCalendarPresenter() {
      return new CalendarPresenter(databaseManagerProvider.get());
    }

    @Override
    public void inject(CalendarActivity activity) {
      injectCalendarActivity(activity);
    }

    private CalendarActivity injectCalendarActivity(CalendarActivity instance) {
      CalendarActivity_MembersInjector.injectMPresenter(instance, getCalendarPresenter());
      return instance;
    }
  }

  /**
   * Subcomponent for ConsultaActivity, the only activity here that receives both a presenter and
   * the PreferencesManager.
   */
  private final class ConsultaActivitySubcomponentImpl
      implements ActivitiesModule_BindConsultaActivity.ConsultaActivitySubcomponent {
    private ConsultaActivitySubcomponentImpl(ConsultaActivity activity) {}

    private ConsultPresenter getConsultPresenter() {
      return new ConsultPresenter(databaseManagerProvider.get());
    }

    @Override
    public void inject(ConsultaActivity activity) {
      injectConsultaActivity(activity);
    }

    private ConsultaActivity injectConsultaActivity(ConsultaActivity instance) {
      ConsultaActivity_MembersInjector.injectMPresenter(instance, getConsultPresenter());
      // Same PreferencesManager object that injectAppClass gave the application.
      ConsultaActivity_MembersInjector.injectMPrefsManager(
          instance, providePreferenceManagerProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for ConsultaListActivity; each inject sets a new ConsultaListPresenter over the
   * shared DatabaseManager.
   */
  private final class ConsultaListActivitySubcomponentImpl
      implements ActivitiesModule_BindConsultaListActivity.ConsultaListActivitySubcomponent {
    private ConsultaListActivitySubcomponentImpl(ConsultaListActivity activity) {}

    private ConsultaListPresenter getConsultaListPresenter() {
      return new ConsultaListPresenter(databaseManagerProvider.get());
    }

    @Override
    public void inject(ConsultaListActivity activity) {
      injectConsultaListActivity(activity);
    }

    private ConsultaListActivity injectConsultaListActivity(ConsultaListActivity instance) {
      ConsultaListActivity_MembersInjector.injectMPresenter(instance, getConsultaListPresenter());
      return instance;
    }
  }

  /**
   * SettingsActivity gets no presenter; its only injected member is the shared PreferencesManager.
   */
  private final class SettingsActivitySubcomponentImpl
      implements ActivitiesModule_BindSettingsActivity.SettingsActivitySubcomponent {
    private SettingsActivitySubcomponentImpl(SettingsActivity activity) {}

    @Override
    public void inject(SettingsActivity activity) {
      injectSettingsActivity(activity);
    }

    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      SettingsActivity_MembersInjector.injectMPrefsManager(
          instance, providePreferenceManagerProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for SplashActivity; its presenter needs both the data and the billing manager.
   */
  private final class SplashActivitySubcomponentImpl
      implements ActivitiesModule_BindSplashActivity.SplashActivitySubcomponent {
    private SplashActivitySubcomponentImpl(SplashActivity activity) {}

    /**
     * Reading the billing provider here builds the BillingManager if no screen has asked for it
     * yet; SubscriptionsPresenter later receives the same object.
     */
    private SplashPresenter getSplashPresenter() {
      return new SplashPresenter(databaseManagerProvider.get(), billingManagerProvider.get());
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivity_MembersInjector.injectMPresenter(instance, getSplashPresenter());
      return instance;
    }
  }

  /**
   * Subcomponent for SubscriptionsActivity; its presenter is the only one built without the
   * DatabaseManager.
   */
  private final class SubscriptionsActivitySubcomponentImpl
      implements ActivitiesModule_BindSubscriptionsActivity.SubscriptionsActivitySubcomponent {
    private SubscriptionsActivitySubcomponentImpl(SubscriptionsActivity activity) {}

    private SubscriptionsPresenter getSubscriptionsPresenter() {
      return new SubscriptionsPresenter(billingManagerProvider.get());
    }

    @Override
    public void inject(SubscriptionsActivity activity) {
      injectSubscriptionsActivity(activity);
    }

    private SubscriptionsActivity injectSubscriptionsActivity(SubscriptionsActivity instance) {
      SubscriptionsActivity_MembersInjector.injectMPresenter(instance, getSubscriptionsPresenter());
      return instance;
    }
  }

  /**
   * The dispatcher still finds LibraryActivity through this subcomponent, because the class has an
   * entry in the map.
   */
  private final class LibraryActivitySubcomponentImpl
      implements ActivitiesModule_BindLibraryActivity.LibraryActivitySubcomponent {
    private LibraryActivitySubcomponentImpl(LibraryActivity activity) {}

    /**
     * Sets nothing, so the activity is left unchanged after injection.
     */
    @Override
    public void inject(LibraryActivity activity) {}
  }

  /**
   * Subcomponent for DetailFragment; it sets a presenter from ui.detail.detail and the shared
   * PreferencesManager.
   */
  private final class DetailFragmentSubcomponentImpl
      implements FragmentsModule_ProvideDetailFragmentFactory$app_release.DetailFragmentSubcomponent {
    private DetailFragmentSubcomponentImpl(DetailFragment fragment) {}

    /**
     * Returns the imported ui.detail.detail DetailPresenter, a different type from the one
     * DetailActivity receives.
     */
    private DetailPresenter getDetailPresenter() {
      return new DetailPresenter(databaseManagerProvider.get());
    }

    @Override
    public void inject(DetailFragment fragment) {
      injectDetailFragment(fragment);
    }

    private DetailFragment injectDetailFragment(DetailFragment instance) {
      DetailFragment_MembersInjector.injectMPresenter(instance, getDetailPresenter());
      DetailFragment_MembersInjector.injectMPrefs(instance, providePreferenceManagerProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for NewMeetingFragment; each inject sets a new MeetingPresenter over the shared
   * DatabaseManager.
   */
  private final class NewMeetingFragmentSubcomponentImpl
      implements FragmentsModule_ProvideMeetingFragmentFactory$app_release.NewMeetingFragmentSubcomponent {
    private NewMeetingFragmentSubcomponentImpl(NewMeetingFragment fragment) {}

    private MeetingPresenter getMeetingPresenter() {
      return new MeetingPresenter(databaseManagerProvider.get());
    }

    @Override
    public void inject(NewMeetingFragment fragment) {
      injectNewMeetingFragment(fragment);
    }

    private NewMeetingFragment injectNewMeetingFragment(NewMeetingFragment instance) {
      NewMeetingFragment_MembersInjector.injectMPresenter(instance, getMeetingPresenter());
      return instance;
    }
  }

  /**
   * Subcomponent for LibraryDetailFragment; each inject sets a new LibraryDetailPresenter over the
   * shared DatabaseManager.
   */
  private final class LibraryDetailFragmentSubcomponentImpl
      implements FragmentsModule_ProvideLibraryDetailFragmentFactory$app_release.LibraryDetailFragmentSubcomponent {
    private LibraryDetailFragmentSubcomponentImpl(LibraryDetailFragment fragment) {}

    private LibraryDetailPresenter getLibraryDetailPresenter() {
      return new LibraryDetailPresenter(databaseManagerProvider.get());
    }

    @Override
    public void inject(LibraryDetailFragment fragment) {
      injectLibraryDetailFragment(fragment);
    }

    private LibraryDetailFragment injectLibraryDetailFragment(LibraryDetailFragment instance) {
      LibraryDetailFragment_MembersInjector.injectMPresenter(
          instance, getLibraryDetailPresenter());
      return instance;
    }
  }

  /**
   * Subcomponent for LibraryListFragment; like the others, each inject call creates its own
   * presenter and shares only the DatabaseManager.
   */
  private final class LibraryListFragmentSubcomponentImpl
      implements FragmentsModule_ProvideLibraryListFragmentFactory$app_release.LibraryListFragmentSubcomponent {
    private LibraryListFragmentSubcomponentImpl(LibraryListFragment fragment) {}

    private LibraryListPresenter getLibraryListPresenter() {
      return new LibraryListPresenter(databaseManagerProvider.get());
    }

    @Override
    public void inject(LibraryListFragment fragment) {
      injectLibraryListFragment(fragment);
    }

    private LibraryListFragment injectLibraryListFragment(LibraryListFragment instance) {
      LibraryListFragment_MembersInjector.injectMPresenter(instance, getLibraryListPresenter());
      return instance;
    }
  }
}
