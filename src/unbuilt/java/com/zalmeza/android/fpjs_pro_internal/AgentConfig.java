/*
 * Bundles the collaborators an agent works with into one object. The constructor takes 35
 * arguments and stores each in the final field of the same name, with no checks, copies or
 * defaults, so a null argument leaves a null field. Field names do not always match the held
 * types: for example, networkProbe holds an AndroidIdProvider, idFactory a PlatformProbe and
 * dispatcher a LocationManagerHolder. Code that reads a field should therefore go by its declared
 * type rather than its name.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class AgentConfig {
    /**
     * Static and not touched by the constructor, so it counts nothing unless other code updates
     * it.
     */
    public static int instanceCount;

    /**
     * The only non-final instance field; the constructor leaves it null, unlike defaultTiming,
     * which is fixed at construction.
     */
    public TimingConfig timingConfig;

    public final AgentClient client;

    public final androidx.recyclerview.widget.D httpClient;
    public final UserManagerHolder cache;
    public final String endpoint;
    public final SignalCollector hostDetector;
    public final CompositeInfo platformInfo;
    public final AgentLogger logger;
    public final TaskScheduler scheduler;
    public final StorageHolder storage;
    /**
     * Holds the AndroidIdProvider, whose getAndroidId returns a String built from a reflectively
     * invoked Outcome.
     */
    public final AndroidIdProvider networkProbe;
    public final TimingConfig defaultTiming;
    public final ConnectivityHolder deviceProbe;
    public final SensorSource sensorProbe;

    /**
     * A plain Object passed in; this class never synchronizes on it, so any locking depends on the
     * code that reads the field.
     */
    public final Object lock;
    public final LocationManagerHolder dispatcher;
    public final PermissionHelper cacheReader;
    public final RequestBuilder requestBuilder;
    public final ResultCodec resultCodec;
    public final ResultResolver resultResolver;

    /**
     * Opaque values stored as given; nothing in this class reads them.
     */
    public final Object tokenA;
    public final Object tokenB;

    public final ConfigLoader metricsSink;
    public final PermissionsLoader sessionStore;
    public final ClockSource clock;

    public final LocationRequester errorMapper;
    public final CacheHolder retryPolicy;
    public final AppContextHolder sslConfig;
    public final NameSource proxyConfig;
    /**
     * Holds a PlatformProbe, whose probe() runs a task through a reflectively resolved runner and
     * returns an Outcome.
     */
    public final PlatformProbe idFactory;
    public final ResultHolder tracer;

    public final SetterInvoker setterInvoker;

    public final ReflectiveStringReader localeInfo;

    public final DeviceInfo screenProbe;

    public final ContextHolder batteryProbe;

    public final DisplayHolder platformProbe;

    public AgentConfig(
            AgentClient client,
            androidx.recyclerview.widget.D httpClient,
            UserManagerHolder cache,
            String endpoint,
            SignalCollector hostDetector,
            CompositeInfo platformInfo,
            AgentLogger logger,
            TaskScheduler scheduler,
            StorageHolder storage,
            AndroidIdProvider networkProbe,
            TimingConfig defaultTiming,
            ConnectivityHolder deviceProbe,
            SensorSource sensorProbe,
            Object lock,
            LocationManagerHolder dispatcher,
            PermissionHelper cacheReader,
            RequestBuilder requestBuilder,
            ResultCodec resultCodec,
            ResultResolver resultResolver,
            Object tokenA,
            Object tokenB,
            ConfigLoader metricsSink,
            PermissionsLoader sessionStore,
            ClockSource clock,
            LocationRequester errorMapper,
            CacheHolder retryPolicy,
            AppContextHolder sslConfig,
            NameSource proxyConfig,
            PlatformProbe idFactory,
            ResultHolder tracer,
            SetterInvoker setterInvoker,
            ReflectiveStringReader localeInfo,
            DeviceInfo screenProbe,
            ContextHolder batteryProbe,
            DisplayHolder platformProbe
    ) {

        // Assignments mirror the parameter order, one field per argument; timingConfig and
        // instanceCount are not among them.
        this.client = client;
        this.httpClient = httpClient;
        this.cache = cache;
        this.endpoint = endpoint;
        this.hostDetector = hostDetector;
        this.platformInfo = platformInfo;
        this.logger = logger;
        this.scheduler = scheduler;
        this.storage = storage;
        this.networkProbe = networkProbe;
        this.defaultTiming = defaultTiming;
        this.deviceProbe = deviceProbe;
        this.sensorProbe = sensorProbe;
        this.lock = lock;
        this.dispatcher = dispatcher;
        this.cacheReader = cacheReader;
        this.requestBuilder = requestBuilder;
        this.resultCodec = resultCodec;
        this.resultResolver = resultResolver;
        this.tokenA = tokenA;
        this.tokenB = tokenB;
        this.metricsSink = metricsSink;
        this.sessionStore = sessionStore;
        this.clock = clock;
        this.errorMapper = errorMapper;
        this.retryPolicy = retryPolicy;
        this.sslConfig = sslConfig;
        this.proxyConfig = proxyConfig;
        this.idFactory = idFactory;
        this.tracer = tracer;
        this.setterInvoker = setterInvoker;
        this.localeInfo = localeInfo;
        this.screenProbe = screenProbe;
        this.batteryProbe = batteryProbe;
        this.platformProbe = platformProbe;
    }
}
