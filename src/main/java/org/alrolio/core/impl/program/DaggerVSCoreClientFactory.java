/*
 * Wires together the core client's object graph. Builder collects the modules, and
 * VSCoreClientFactoryImpl turns them into a shared set of networking, serialization, config and
 * hook providers, from which client() assembles a VSCoreClientImpl. Two child components reuse the
 * root's providers: VSPipelineComponentImpl builds the server-side ship world and the pipeline
 * stages from a ShipWorldModule, and ShipObjectClientWorldComponentImpl builds the client ship
 * world with its network manager factory. Every component fills all its provider fields in its
 * constructor through initialize(), in an order where each provider is assigned before it is
 * passed on. The one exception is the server world, whose cycle with its network manager is closed
 * through a DelegateFactory.
 */
package org.alrolio.core.impl.program;

import java.util.Map;

import javax.inject.Provider;

import org.alrolio.core.apigame.hooks.CoreHooksOut;
import org.alrolio.core.apigame.ships.MutableQueryableShipData;
import org.alrolio.core.impl.chunk_tracking.ChunkTracker;
import org.alrolio.core.impl.chunk_tracking.ChunkTracker_Factory;
import org.alrolio.core.impl.config.VSCoreConfig;
import org.alrolio.core.impl.config.VSCoreConfig.ServerConfigModule;
import org.alrolio.core.impl.config.VSCoreConfig_ServerConfigModule_ServerFactory;
import org.alrolio.core.impl.game.ChunkAllocator;
import org.alrolio.core.impl.game.ServerWorldDependencies;
import org.alrolio.core.impl.game.ShipChunkAllocator;
import org.alrolio.core.impl.game.DimensionInfo;
import org.alrolio.core.impl.game.ChunkAllocatorImpl;
import org.alrolio.core.impl.game.ChunkAllocatorSingleton;
import org.alrolio.core.impl.game.VSCoreTimer;
import org.alrolio.core.impl.game.ships.ShipData;
import org.alrolio.core.impl.game.ships.ShipObjectClientWorld;
import org.alrolio.core.impl.game.ships.ShipObjectClientWorldComponent;
import org.alrolio.core.impl.game.ships.ShipObjectClientWorld_Factory;
import org.alrolio.core.impl.game.ships.ShipObjectServerWorld;
import org.alrolio.core.impl.game.ships.ShipObjectServerWorld_Factory;
import org.alrolio.core.impl.game.ships.serialization.ChainUpdater;
import org.alrolio.core.impl.game.ships.serialization.ShipSerializationModule;
import org.alrolio.core.impl.game.ships.serialization.shipinertia.ShipInertiaConverter;
import org.alrolio.core.impl.game.ships.serialization.shipinertia.ShipInertiaConverter_Factory;
import org.alrolio.core.impl.game.ships.serialization.shipserver.ServerShipDataConverter;
import org.alrolio.core.impl.game.ships.serialization.shipserver.ServerShipDataConverterImpl;
import org.alrolio.core.impl.game.ships.serialization.shipserver.ServerShipDataConverterImpl_Factory;
import org.alrolio.core.impl.game.ships.serialization.shipserver.dto.ServerShipDataV0UpdaterImpl;
import org.alrolio.core.impl.game.ships.serialization.shipserver.dto.ServerShipDataV0UpdaterImpl_Factory;
import org.alrolio.core.impl.game.ships.serialization.shipserver.dto.ServerShipDataV1Updater;
import org.alrolio.core.impl.game.ships.serialization.shipserver.dto.ServerShipDataV1UpdaterImpl;
import org.alrolio.core.impl.game.ships.serialization.shipserver.dto.ServerShipDataV1UpdaterImpl_Factory;
import org.alrolio.core.impl.game.ships.serialization.shipserver.dto.ServerShipDataV2Updater;
import org.alrolio.core.impl.game.ships.serialization.shipserver.dto.ServerShipDataV2UpdaterImpl;
import org.alrolio.core.impl.game.ships.serialization.shipserver.dto.ServerShipDataV2UpdaterImpl_Factory;
import org.alrolio.core.impl.game.ships.serialization.shipserver.dto.ServerShipDataV3Updater;
import org.alrolio.core.impl.game.ships.serialization.shipserver.dto.ServerShipDataV3UpdaterImpl;
import org.alrolio.core.impl.game.ships.serialization.shipserver.dto.ServerShipDataV3UpdaterImpl_Factory;
import org.alrolio.core.impl.game.ships.serialization.shiptransform.ShipTransformConverter;
import org.alrolio.core.impl.game.ships.serialization.shiptransform.ShipTransformConverterImpl;
import org.alrolio.core.impl.game.ships.serialization.shiptransform.ShipTransformConverterImpl_Factory;
import org.alrolio.core.impl.game.ships.serialization.vspipeline.VSPipelineChainUpdaterModule;
import org.alrolio.core.impl.game.ships.serialization.vspipeline.VSPipelineChainUpdaterModule_UpdaterFactory;
import org.alrolio.core.impl.game.ships.serialization.vspipeline.VSPipelineDataConverterImpl;
import org.alrolio.core.impl.game.ships.serialization.vspipeline.VSPipelineDataConverterImpl_Factory;
import org.alrolio.core.impl.game.ships.serialization.vspipeline.VSPipelineSerializer;
import org.alrolio.core.impl.game.ships.serialization.vspipeline.dto.VSPipelineDataV1UpdaterImpl;
import org.alrolio.core.impl.game.ships.serialization.vspipeline.dto.VSPipelineDataV1UpdaterImpl_Factory;
import org.alrolio.core.impl.game.ships.serialization.vspipeline.dto.VSPipelineDataV2UpdaterImpl;
import org.alrolio.core.impl.game.ships.serialization.vspipeline.dto.VSPipelineDataV2UpdaterImpl_Factory;
import org.alrolio.core.impl.game.ships.serialization.vspipeline.dto.VSPipelineDataV3UpdaterImpl;
import org.alrolio.core.impl.game.ships.serialization.vspipeline.dto.VSPipelineDataV3UpdaterImpl_Factory;
import org.alrolio.core.impl.game.ships.serialization.vspipeline.dto.VSPipelineDataV4;
import org.alrolio.core.impl.hooks.CoreHooksImpl;
import org.alrolio.core.impl.hooks.CoreHooksImpl_Factory;
import org.alrolio.core.impl.networking.NetworkChannel;
import org.alrolio.core.impl.networking.Packets;
import org.alrolio.core.impl.networking.Packets_Factory;
import org.alrolio.core.impl.networking.VSNetworking;
import org.alrolio.core.impl.networking.VSNetworking_Factory;
import org.alrolio.core.impl.networking.VSNetworking_NetworkingModule_Companion_TcpFactory;
import org.alrolio.core.impl.networking.VSNetworking_NetworkingModule_Companion_UdpFactory;
import org.alrolio.core.impl.networking.simple.SimplePacketNetworking;
import org.alrolio.core.impl.networking.simple.SimplePacketNetworkingImpl;
import org.alrolio.core.impl.networking.simple.SimplePacketNetworkingImpl_Factory;
import org.alrolio.core.impl.shadow.PhysEntityTracker;
import org.alrolio.core.impl.shadow.PhysEntityTrackerFactory;
import org.alrolio.core.impl.shadow.GamePipelineStage;
import org.alrolio.core.impl.shadow.GamePipelineStageFactory;
import org.alrolio.core.impl.shadow.PhysicsPipelineStage;
import org.alrolio.core.impl.shadow.PhysicsPipelineStageFactory;
import org.alrolio.core.impl.shadow.NetworkPipelineStage;
import org.alrolio.core.impl.shadow.NetworkPipelineStageFactory;
import org.alrolio.core.impl.shadow.VSPipelineComponent;
import org.alrolio.core.impl.shadow.VSPipeline;
import org.alrolio.core.impl.shadow.VSPipelineFactory;
import org.alrolio.core.impl.shadow.PhysicsThreadChecker;
import org.alrolio.core.impl.shadow.Preconditions;
import org.alrolio.core.impl.shadow.DoubleCheck;
import org.alrolio.core.impl.shadow.SingleCheck;
import org.alrolio.core.impl.shadow.DelegateFactory;
import org.alrolio.core.impl.shadow.ShipObjectNetworkManagerClient;
import org.alrolio.core.impl.shadow.ShipObjectNetworkManagerClient_Factory;
import org.alrolio.core.impl.shadow.ShipObjectNetworkManagerClientFactory_Factory;
import org.alrolio.core.impl.shadow.ShipObjectNetworkManagerServer;
import org.alrolio.core.impl.shadow.ShipObjectNetworkManagerServer_Factory;
import org.alrolio.core.impl.shadow.ShipLoadManagerServer;
import org.alrolio.core.impl.shadow.ShipLoadManagerServer_Factory;
import org.alrolio.core.impl.shadow.ShipObjectClientWorldDependencies;
import org.alrolio.core.impl.shadow.ShipWorldModule;
import org.alrolio.core.impl.shadow.GetAllShipsFactory;
import org.alrolio.core.impl.shadow.GetChunkAllocatorFactory;
import org.alrolio.core.impl.shadow.GetDimensionInfoFactory;
import org.alrolio.core.impl.shadow.GetMutableDimensionInfoFactory;
import org.alrolio.core.impl.util.serialization.VSJacksonModule;
import org.alrolio.core.impl.util.serialization.VSJacksonModule_DtoMapperFactory;

/**
 * The unchecked and rawtypes suppressions cover the double casts through a raw Provider further
 * down. Those casts change only a provider's static type parameter and perform no runtime
 * conversion.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerVSCoreClientFactory {
  // Cannot be instantiated, so builder() is the only way in.
  private DaggerVSCoreClientFactory() {
  }

  // Returns a fresh Builder on every call. build() requires a VSCoreModule and supplies defaults
  // for the other modules.
  public static Builder builder() {
    return new Builder();
  }

  // Holds the root factory so that each new client-world component can pull the root's networking
  // and packet providers.
  private static final class ShipObjectClientWorldComponentFactory implements ShipObjectClientWorldComponent.Factory {
    private final VSCoreClientFactoryImpl vSCoreClientFactoryImpl;

    private ShipObjectClientWorldComponentFactory(VSCoreClientFactoryImpl vSCoreClientFactoryImpl) {
      this.vSCoreClientFactoryImpl = vSCoreClientFactoryImpl;
    }

    @Override
    public ShipObjectClientWorldComponent newShipObjectClientWorldComponent() {
      // Each call builds a new component, whose constructor creates its own three providers; the
      // root's providers stay shared.
      return new ShipObjectClientWorldComponentImpl(vSCoreClientFactoryImpl);
    }
  }

  private static final class VSPipelineComponentFactory implements VSPipelineComponent.Factory {
    private final VSCoreClientFactoryImpl vSCoreClientFactoryImpl;

    private VSPipelineComponentFactory(VSCoreClientFactoryImpl vSCoreClientFactoryImpl) {
      this.vSCoreClientFactoryImpl = vSCoreClientFactoryImpl;
    }

    @Override
    public VSPipelineComponent newPipelineComponent(ShipWorldModule module) {
      // A null module is rejected here, before any provider is built from it.
      Preconditions.checkNotNull(module);
      return new VSPipelineComponentImpl(vSCoreClientFactoryImpl, module);
    }
  }

  // Child graph for one ShipWorldModule. Its providers mix the module's ship, allocator and
  // dimension getters with the root's networking, config, physics-thread and hook providers.
  // Fields are set once in initialize() and never reassigned.
  private static final class VSPipelineComponentImpl implements VSPipelineComponent {
    private final VSCoreClientFactoryImpl vSCoreClientFactoryImpl;

    private final VSPipelineComponentImpl vSPipelineComponentImpl = this;

    private Provider<MutableQueryableShipData<ShipData>> getAllShipsProvider;

    private Provider<ChunkAllocator> getChunkAllocatorProvider;

    private Provider<ChunkAllocatorImpl> singletonChunkAllocatorProviderImplProvider;

    private Provider<ShipObjectServerWorld> shipObjectServerWorldProvider;

    private Provider<ShipObjectNetworkManagerServer> shipObjectNetworkManagerServerProvider;

    private Provider<Map<String, DimensionInfo>> getDimensionInfoProvider;

    private Provider<ChunkTracker> shipObjectServerWorldChunkTrackerProvider;

    private Provider<PhysEntityTracker> shipObjectServerWorldPhysEntityTrackerProvider;

    private Provider<ShipLoadManagerServer> shipLoadManagerServerProvider;

    private Provider<Map<String, DimensionInfo>> getMutableDimensionInfoProvider;

    private Provider<GamePipelineStage> vSGamePipelineStageProvider;

    private Provider<PhysicsPipelineStage> vSPhysicsPipelineStageProvider;

    private Provider<NetworkPipelineStage> vSNetworkPipelineStageProvider;

    private Provider<VSPipeline> vSPipelineImplProvider;

    private VSPipelineComponentImpl(VSCoreClientFactoryImpl vSCoreClientFactoryImpl,
        ShipWorldModule shipWorldModuleParam) {
      this.vSCoreClientFactoryImpl = vSCoreClientFactoryImpl;

      initialize(shipWorldModuleParam);
    }

    @SuppressWarnings("unused")
    private void initialize(final ShipWorldModule shipWorldModuleParam) {
      // The module is read only through these four getter factories (ships, chunk allocator,
      // dimension info, mutable dimension info). It is never stored as a field.
      this.getAllShipsProvider = DoubleCheck.provide(GetAllShipsFactory.create(shipWorldModuleParam));
      this.getChunkAllocatorProvider = DoubleCheck.provide(GetChunkAllocatorFactory.create(shipWorldModuleParam));
      // The allocator singleton is built on top of the module's allocator provider, so it must
      // come after the line above.
      this.singletonChunkAllocatorProviderImplProvider = ChunkAllocatorSingleton.create(getChunkAllocatorProvider);
      // Placeholder for the server world. The network manager on the next line needs the world,
      // but the real world factory below needs the load manager, which needs the network manager.
      // Handing out this placeholder first breaks that cycle, and setDelegate fills it in later in
      // this method.
      this.shipObjectServerWorldProvider = new DelegateFactory<>();
      // Takes the TCP, UDP, simple-packet and packet providers from the root, so every pipeline
      // component built by one root factory draws on the same providers.
      this.shipObjectNetworkManagerServerProvider = ShipObjectNetworkManagerServer_Factory.create(shipObjectServerWorldProvider, vSCoreClientFactoryImpl.tcpProvider, vSCoreClientFactoryImpl.udpProvider, vSCoreClientFactoryImpl.simplePacketNetworkingProvider, vSCoreClientFactoryImpl.packetsProvider);
      this.getDimensionInfoProvider = DoubleCheck.provide(GetDimensionInfoFactory.create(shipWorldModuleParam));
      // The chunk tracker combines the root's server config with this module's dimension info. The
      // dimension provider must already be assigned, which is why it is set on the line above.
      this.shipObjectServerWorldChunkTrackerProvider = ChunkTracker_Factory.create(vSCoreClientFactoryImpl.serverProvider, getDimensionInfoProvider);
      this.shipObjectServerWorldPhysEntityTrackerProvider = PhysEntityTrackerFactory.create(vSCoreClientFactoryImpl.serverProvider);
      // The raw double cast only retypes the allocator singleton provider as
      // Provider<ShipChunkAllocator>. The same provider object also goes to the world factory
      // below, so the load manager and the world read the same allocator provider.
      this.shipLoadManagerServerProvider = ShipLoadManagerServer_Factory.create(shipObjectNetworkManagerServerProvider, shipObjectServerWorldChunkTrackerProvider, (Provider<ShipChunkAllocator>) (Provider) singletonChunkAllocatorProviderImplProvider, shipObjectServerWorldPhysEntityTrackerProvider);
      this.getMutableDimensionInfoProvider = DoubleCheck.provide(GetMutableDimensionInfoFactory.create(shipWorldModuleParam));
      // Closes the cycle: from here on, shipObjectServerWorldProvider forwards to the real world
      // factory. The placeholder object was already handed to the network manager and is next
      // handed to the game and network stages and the pipeline, so all of them reach the world
      // through one provider. ServerWorldDependencies.get() is cast to a raw Provider to fit the
      // parameter.
      DelegateFactory.setDelegate(shipObjectServerWorldProvider, DoubleCheck.provide(ShipObjectServerWorld_Factory.create(getAllShipsProvider, (Provider<ShipChunkAllocator>) (Provider) singletonChunkAllocatorProviderImplProvider, shipLoadManagerServerProvider, vSCoreClientFactoryImpl.vSNetworkingProvider, (Provider) ServerWorldDependencies.get(), getMutableDimensionInfoProvider)));
      this.vSGamePipelineStageProvider = GamePipelineStageFactory.create(shipObjectServerWorldProvider);
      // The physics stage depends only on the root's physics thread checker, not on the world or
      // networking.
      this.vSPhysicsPipelineStageProvider = PhysicsPipelineStageFactory.create(vSCoreClientFactoryImpl.getPhysicsThreadCheckerProvider);
      this.vSNetworkPipelineStageProvider = NetworkPipelineStageFactory.create(shipObjectServerWorldProvider, vSCoreClientFactoryImpl.vSNetworkingProvider, vSCoreClientFactoryImpl.packetsProvider);
      // The pipeline gathers the world, the three stage providers and the root's CoreHooksImpl
      // provider. newPipeline() returns whatever this provider yields.
      this.vSPipelineImplProvider = DoubleCheck.provide(VSPipelineFactory.create(shipObjectServerWorldProvider, vSGamePipelineStageProvider, vSPhysicsPipelineStageProvider, vSNetworkPipelineStageProvider, vSCoreClientFactoryImpl.coreHooksImplProvider));
    }

    @Override
    public VSPipeline newPipeline() {
      return vSPipelineImplProvider.get();
    }
  }

  // Child graph for the client side. It needs no module, since all of its inputs come from the
  // root factory and ShipObjectClientWorldDependencies.
  private static final class ShipObjectClientWorldComponentImpl implements ShipObjectClientWorldComponent {
    private final VSCoreClientFactoryImpl vSCoreClientFactoryImpl;

    private final ShipObjectClientWorldComponentImpl shipObjectClientWorldComponentImpl = this;

    private ShipObjectNetworkManagerClient_Factory shipObjectNetworkManagerClientProvider;

    private Provider<ShipObjectNetworkManagerClient.Factory> factoryProvider;

    private Provider<ShipObjectClientWorld> shipObjectClientWorldProvider;

    private ShipObjectClientWorldComponentImpl(VSCoreClientFactoryImpl vSCoreClientFactoryImpl) {
      this.vSCoreClientFactoryImpl = vSCoreClientFactoryImpl;

      initialize();
    }

    @SuppressWarnings("unused")
    private void initialize() {
      // Kept as the concrete factory type because the next line wraps it into a Provider of
      // ShipObjectNetworkManagerClient.Factory. The inputs are the root's networking,
      // simple-packet and packet providers.
      this.shipObjectNetworkManagerClientProvider = ShipObjectNetworkManagerClient_Factory.create(vSCoreClientFactoryImpl.vSNetworkingProvider, vSCoreClientFactoryImpl.simplePacketNetworkingProvider, vSCoreClientFactoryImpl.packetsProvider);
      this.factoryProvider = ShipObjectNetworkManagerClientFactory_Factory.create(shipObjectNetworkManagerClientProvider);
      // The client world receives a factory for network managers rather than a single manager,
      // together with the fixed ShipObjectClientWorldDependencies provider.
      this.shipObjectClientWorldProvider = DoubleCheck.provide(ShipObjectClientWorld_Factory.create(factoryProvider, ShipObjectClientWorldDependencies.get()));
    }

    @Override
    public ShipObjectClientWorld newWorld() {
      return shipObjectClientWorldProvider.get();
    }
  }

  // Root graph. initialize() builds the long-lived providers once, while the helper methods below
  // build a new VSCoreImpl, hooks object and serializer on each client() call.
  private static final class VSCoreClientFactoryImpl implements VSCoreClientFactory {
    /**
     * The three modules are kept as fields because the helper methods read them again on each
     * client() call. serverConfigModule is read only in initialize(), so it is not stored.
     */
    private final VSCoreModule vSCoreModule;

    private final VSJacksonModule vSJacksonModule;

    private final VSPipelineChainUpdaterModule vSPipelineChainUpdaterModule;

    /**
     * Self-reference passed to the child component factories, so those components resolve their
     * shared dependencies from this root.
     */
    private final VSCoreClientFactoryImpl vSCoreClientFactoryImpl = this;

    private Provider<NetworkChannel> udpProvider;

    /**
     * Besides the networking providers, the TCP channel provider also feeds CoreHooksImpl (through
     * both its provider and coreHooksImpl()), VSCoreImpl and each server-side network manager.
     */
    private Provider<NetworkChannel> tcpProvider;

    private Provider<SimplePacketNetworkingImpl> simplePacketNetworkingImplProvider;

    /**
     * Interface-typed view of the implementation provider above; consumers are given this one
     * rather than the implementation provider.
     */
    private Provider<SimplePacketNetworking> simplePacketNetworkingProvider;

    private Provider<Packets> packetsProvider;

    private Provider<VSNetworking> vSNetworkingProvider;

    private Provider<ShipInertiaConverter> shipInertiaConverterProvider;

    private Provider<ShipTransformConverterImpl> shipTransformConverterImplProvider;

    private Provider<ServerShipDataConverterImpl> serverShipDataConverterImplProvider;

    private Provider<ServerShipDataV1UpdaterImpl> serverShipDataV1UpdaterImplProvider;

    private Provider<VSPipelineDataV1UpdaterImpl> vSPipelineDataV1UpdaterImplProvider;

    private Provider<ServerShipDataV2UpdaterImpl> serverShipDataV2UpdaterImplProvider;

    private Provider<VSPipelineDataV2UpdaterImpl> vSPipelineDataV2UpdaterImplProvider;

    private Provider<ServerShipDataV3UpdaterImpl> serverShipDataV3UpdaterImplProvider;

    private Provider<VSPipelineDataV3UpdaterImpl> vSPipelineDataV3UpdaterImplProvider;

    private Provider<ServerShipDataV0UpdaterImpl> serverShipDataV0UpdaterImplProvider;

    private Provider<VSPipelineDataConverterImpl> vSPipelineDataConverterImplProvider;

    /**
     * Server config. Within this class it is read only by each pipeline component's chunk tracker
     * and physics entity tracker.
     */
    private Provider<VSCoreConfig.Server> serverProvider;

    private Provider<PhysicsThreadChecker> getPhysicsThreadCheckerProvider;

    private Provider<CoreHooksOut> getHooksProvider;

    /**
     * Used only by pipeline components. VSCoreImpl instead gets an object from coreHooksImpl(),
     * which is built from the same two inputs.
     */
    private Provider<CoreHooksImpl> coreHooksImplProvider;

    private VSCoreClientFactoryImpl(VSCoreModule vSCoreModuleParam,
        VSJacksonModule vSJacksonModuleParam, ServerConfigModule serverConfigModule,
        VSPipelineChainUpdaterModule vSPipelineChainUpdaterModuleParam) {
      this.vSCoreModule = vSCoreModuleParam;
      this.vSJacksonModule = vSJacksonModuleParam;
      this.vSPipelineChainUpdaterModule = vSPipelineChainUpdaterModuleParam;

      initialize(vSCoreModuleParam, vSJacksonModuleParam, serverConfigModule, vSPipelineChainUpdaterModuleParam);
    }

    /**
     * Builds a new CoreHooksImpl on each call from the core module's hooks and the TCP channel,
     * without going through coreHooksImplProvider.
     */
    private CoreHooksImpl coreHooksImpl() {
      return new CoreHooksImpl(VSCoreModule_GetHooksFactory.getHooks(vSCoreModule), tcpProvider.get());
    }

    /**
     * Combines the V1, V2 and V3 pipeline-data updaters, in that order, into a chain typed to
     * VSPipelineDataV4. Each call builds a new chain.
     */
    private ChainUpdater<VSPipelineDataV4> chainUpdaterOfVSPipelineDataV4() {
      return VSPipelineChainUpdaterModule_UpdaterFactory.updater(vSPipelineChainUpdaterModule, vSPipelineDataV1UpdaterImplProvider.get(), vSPipelineDataV2UpdaterImplProvider.get(), vSPipelineDataV3UpdaterImplProvider.get())
          ;
    }

    private VSPipelineSerializer vSPipelineSerializer() {
      // The serializer takes the DTO mapper from the Jackson module and the server ship data
      // converter directly. It also takes the V0 server updater, which never passes through a
      // pipeline-data updater.
      return new VSPipelineSerializer(VSJacksonModule_DtoMapperFactory.dtoMapper(vSJacksonModule), serverShipDataConverterImplProvider.get(), chainUpdaterOfVSPipelineDataV4(), serverShipDataV0UpdaterImplProvider.get(), vSPipelineDataConverterImplProvider.get());
    }

    /**
     * Each call builds a fresh VSCoreImpl with its own hooks, serializer, timer and
     * pipeline-component factory. That factory gets this root, so pipelines from every VSCoreImpl
     * draw on the same root providers.
     */
    private VSCoreImpl vSCoreImpl() {
      return new VSCoreImpl(vSNetworkingProvider.get(), coreHooksImpl(), VSCoreModule_GetConfiguratorFactory.getConfigurator(vSCoreModule), tcpProvider.get(), new VSPipelineComponentFactory(vSCoreClientFactoryImpl), vSPipelineSerializer(), new VSCoreTimer());
    }

    @SuppressWarnings("unused")
    private void initialize(final VSCoreModule vSCoreModuleParam,
        final VSJacksonModule vSJacksonModuleParam, final ServerConfigModule serverConfigModule,
        final VSPipelineChainUpdaterModule vSPipelineChainUpdaterModuleParam) {
      // Order matters here. UDP and TCP come first because the simple-packet, packets and
      // networking providers take them as inputs, and packets also needs simple packet networking,
      // so that provider is set before it.
      this.udpProvider = DoubleCheck.provide(VSNetworking_NetworkingModule_Companion_UdpFactory.create());
      this.tcpProvider = DoubleCheck.provide(VSNetworking_NetworkingModule_Companion_TcpFactory.create());
      this.simplePacketNetworkingImplProvider = SimplePacketNetworkingImpl_Factory.create(tcpProvider);
      // The raw cast lets the implementation provider stand as a Provider of
      // SimplePacketNetworking, so consumers asking for the interface go through this wrapped
      // provider.
      this.simplePacketNetworkingProvider = DoubleCheck.provide((Provider) simplePacketNetworkingImplProvider);
      this.packetsProvider = DoubleCheck.provide(Packets_Factory.create(tcpProvider, udpProvider, simplePacketNetworkingProvider));
      this.vSNetworkingProvider = DoubleCheck.provide(VSNetworking_Factory.create(udpProvider, tcpProvider, packetsProvider, simplePacketNetworkingProvider));
      // The serialization pieces are wrapped with SingleCheck rather than DoubleCheck. The server
      // ship data converter two lines down needs the inertia and transform providers, so those are
      // set first.
      this.shipInertiaConverterProvider = SingleCheck.provide(ShipInertiaConverter_Factory.create());
      this.shipTransformConverterImplProvider = SingleCheck.provide(ShipTransformConverterImpl_Factory.create());
      this.serverShipDataConverterImplProvider = SingleCheck.provide(ServerShipDataConverterImpl_Factory.create(shipInertiaConverterProvider, (Provider<ShipTransformConverter>) (Provider) shipTransformConverterImplProvider));
      // Each VSPipelineData updater of version n wraps the server ship data updater of the same
      // version, so each pair is assigned server-first: V1, then V2, then V3.
      this.serverShipDataV1UpdaterImplProvider = SingleCheck.provide(ServerShipDataV1UpdaterImpl_Factory.create());
      this.vSPipelineDataV1UpdaterImplProvider = SingleCheck.provide(VSPipelineDataV1UpdaterImpl_Factory.create((Provider<ServerShipDataV1Updater>) (Provider) serverShipDataV1UpdaterImplProvider));
      this.serverShipDataV2UpdaterImplProvider = SingleCheck.provide(ServerShipDataV2UpdaterImpl_Factory.create());
      this.vSPipelineDataV2UpdaterImplProvider = SingleCheck.provide(VSPipelineDataV2UpdaterImpl_Factory.create((Provider<ServerShipDataV2Updater>) (Provider) serverShipDataV2UpdaterImplProvider));
      this.serverShipDataV3UpdaterImplProvider = SingleCheck.provide(ServerShipDataV3UpdaterImpl_Factory.create());
      this.vSPipelineDataV3UpdaterImplProvider = SingleCheck.provide(VSPipelineDataV3UpdaterImpl_Factory.create((Provider<ServerShipDataV3Updater>) (Provider) serverShipDataV3UpdaterImplProvider));
      this.serverShipDataV0UpdaterImplProvider = SingleCheck.provide(ServerShipDataV0UpdaterImpl_Factory.create());
      // Reuses the same server ship data converter provider that vSPipelineSerializer() passes
      // directly.
      this.vSPipelineDataConverterImplProvider = SingleCheck.provide(VSPipelineDataConverterImpl_Factory.create((Provider<ServerShipDataConverter>) (Provider) serverShipDataConverterImplProvider));
      // The only place serverConfigModule is read; after this, server config is reached only
      // through this provider.
      this.serverProvider = DoubleCheck.provide(VSCoreConfig_ServerConfigModule_ServerFactory.create(serverConfigModule));
      // The core module's physics-thread and hook getters are left unwrapped. The hooks provider
      // feeds only coreHooksImplProvider, together with TCP.
      this.getPhysicsThreadCheckerProvider = VSCoreModule_GetPhysicsThreadCheckerFactory.create(vSCoreModuleParam);
      this.getHooksProvider = VSCoreModule_GetHooksFactory.create(vSCoreModuleParam);
      this.coreHooksImplProvider = CoreHooksImpl_Factory.create(getHooksProvider, tcpProvider);
    }

    @Override
    public VSCoreClientImpl client() {
      // Each call returns a new client with a new VSCoreImpl and a new client-world component
      // factory. All clients from one root share its providers.
      return new VSCoreClientImpl(vSCoreImpl(), new ShipObjectClientWorldComponentFactory(vSCoreClientFactoryImpl));
    }
  }

  // Collects modules for build(). Only VSCoreModule is required; the other three fall back to
  // defaults.
  public static final class Builder {
    private VSCoreModule vSCoreModule;

    private VSJacksonModule vSJacksonModule;

    private ServerConfigModule serverConfigModule;

    private VSPipelineChainUpdaterModule vSPipelineChainUpdaterModule;

    private Builder() {
    }

    @Deprecated
    public Builder vSCoreClientModule(VSCoreClientModule vSCoreClientModule) {
      Preconditions.checkNotNull(vSCoreClientModule);
      return this;
    }

    public Builder vSCoreModule(VSCoreModule vSCoreModule) {
      // Null is rejected at once, and a later call replaces an earlier module.
      this.vSCoreModule = Preconditions.checkNotNull(vSCoreModule);
      return this;
    }

    public Builder vSJacksonModule(VSJacksonModule vSJacksonModule) {
      this.vSJacksonModule = Preconditions.checkNotNull(vSJacksonModule);
      return this;
    }

    @Deprecated
    public Builder shipSerializationModule(ShipSerializationModule shipSerializationModule) {
      Preconditions.checkNotNull(shipSerializationModule);
      return this;
    }

    public Builder serverConfigModule(ServerConfigModule serverConfigModule) {
      this.serverConfigModule = Preconditions.checkNotNull(serverConfigModule);
      return this;
    }

    public Builder vSPipelineChainUpdaterModule(
        VSPipelineChainUpdaterModule vSPipelineChainUpdaterModule) {
      this.vSPipelineChainUpdaterModule = Preconditions.checkNotNull(vSPipelineChainUpdaterModule);
      return this;
    }

    public VSCoreClientFactory build() {
      // Fails here if vSCoreModule was never set, before any default is filled in.
      Preconditions.checkBuilderRequirement(vSCoreModule, VSCoreModule.class);
      // Unset optional modules are replaced by default instances that are stored back on the
      // builder, so a second build() reuses those same module objects.
      if (vSJacksonModule == null) {
        this.vSJacksonModule = new VSJacksonModule();
      }
      if (serverConfigModule == null) {
        this.serverConfigModule = new ServerConfigModule();
      }
      if (vSPipelineChainUpdaterModule == null) {
        this.vSPipelineChainUpdaterModule = new VSPipelineChainUpdaterModule();
      }
      // Each build() returns a new root factory, whose constructor runs all of the root wiring at
      // once.
      return new VSCoreClientFactoryImpl(vSCoreModule, vSJacksonModule, serverConfigModule, vSPipelineChainUpdaterModule);
    }
  }
}
