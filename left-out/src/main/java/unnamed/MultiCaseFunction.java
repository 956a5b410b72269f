/*
 * Bundles many unrelated single-argument callbacks in one Function1, picking the body by the
 * caseId fixed at construction. The branches cover JSON descriptor building and entry formatting,
 * Koin module registration for the enhancer and ads definitions, tree and navigation destination
 * lookups, Android context and view walks, graphics layer upkeep, and layout node requests. Each
 * branch casts the argument to the type it expects, so another type throws ClassCastException, and
 * the getClass() calls make a null argument fail at once with NullPointerException. Branches that
 * only act return KotlinUnit.INSTANCE, while lookups return what they find or null.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewParent;

import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.NativeAdLoader;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.NativeAdValue;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.helpers.imageEnhancer.ImageEnhancerEngine;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.helpers.imageEnhancer.ImageEnhancerRepo;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.koin.core.definition.Kind;

public final class MultiCaseFunction implements Function1 {
    /**
     * Fixed for the life of the instance; ids other than 0 to 28, including negative ones, all
     * reach the default branch.
     */
    public final int caseId;

    public MultiCaseFunction(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final Object invoke(Object object) {
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        switch (caseId) {
            // Adds five elements to the builder in the order JsonPrimitive, JsonNull, JsonLiteral,
            // JsonObject, JsonArray. Each element is a DeferredDescriptor over a
            // DescriptorSupplier, numbered 5 to 9 in that order.
            case 0:
                DescriptorBuilder descriptorBuilder = (DescriptorBuilder) object;
                descriptorBuilder.getClass();
                DescriptorBuilder.addElement(descriptorBuilder, "JsonPrimitive", new DeferredDescriptor(new DescriptorSupplier(5)));
                DescriptorBuilder.addElement(descriptorBuilder, "JsonNull", new DeferredDescriptor(new DescriptorSupplier(6)));
                DescriptorBuilder.addElement(descriptorBuilder, "JsonLiteral", new DeferredDescriptor(new DescriptorSupplier(7)));
                DescriptorBuilder.addElement(descriptorBuilder, "JsonObject", new DeferredDescriptor(new DescriptorSupplier(8)));
                DescriptorBuilder.addElement(descriptorBuilder, "JsonArray", new DeferredDescriptor(new DescriptorSupplier(9)));
                return kotlinUnit;
            // Formats one map entry as the key written by JsonStrings.appendQuoted, a colon, then
            // the value's string form. A null value appends the text null, as
            // StringBuilder.append(Object) does.
            case 1:
                Map.Entry entry = (Map.Entry) object;
                entry.getClass();
                String str = (String) entry.getKey();
                JsonValue jsonValue = (JsonValue) entry.getValue();
                StringBuilder sb = new StringBuilder();
                JsonStrings.appendQuoted(str, sb);
                sb.append(':');
                sb.append(jsonValue);
                return sb.toString();
            // Registers four root-scope singletons with no qualifier: EnhancerConfig,
            // ImageEnhancerRepo, ImageEnhancerEngine and EnhancerStorage, built by
            // DefinitionFactory 7 to 10. Each Kind.Singleton spec is wrapped in a
            // SingleInstanceFactory.
            case 2:
                DependencyModule enhancerModule = (DependencyModule) object;
                enhancerModule.getClass();
                DefinitionFactory definitionFactory7 = new DefinitionFactory(7);
                NameQualifier rootQualifier = ScopeRoots.rootQualifier;
                DefinitionSpec spec = new DefinitionSpec(rootQualifier, ClassRefs.of(EnhancerConfig.class), null, definitionFactory7, Kind.Singleton);
                enhancerModule.register(new SingleInstanceFactory(spec));
                DefinitionFactory definitionFactory8 = new DefinitionFactory(8);
                DefinitionSpec spec2 = new DefinitionSpec(rootQualifier, ClassRefs.of(ImageEnhancerRepo.class), null, definitionFactory8, Kind.Singleton);
                enhancerModule.register(new SingleInstanceFactory(spec2));
                DefinitionFactory definitionFactory9 = new DefinitionFactory(9);
                DefinitionSpec spec3 = new DefinitionSpec(rootQualifier, ClassRefs.of(ImageEnhancerEngine.class), null, definitionFactory9, Kind.Singleton);
                enhancerModule.register(new SingleInstanceFactory(spec3));
                DefinitionFactory definitionFactory10 = new DefinitionFactory(10);
                DefinitionSpec spec4 = new DefinitionSpec(rootQualifier, ClassRefs.of(EnhancerStorage.class), null, definitionFactory10, Kind.Singleton);
                enhancerModule.register(new SingleInstanceFactory(spec4));
                return kotlinUnit;
            // Registers the ads definitions. The first seven carry no qualifier. AdsCoordinator,
            // AdsSettings and AdsTracker are singletons. NativeAdValue, BannerAdLoader,
            // InterstitialAdLoader and AdsRequestBuilder are Kind.Factory specs in
            // NewInstanceFactory, which in Koin yields a new instance on each request.
            case 3:
                DependencyModule adsModule = (DependencyModule) object;
                adsModule.getClass();
                DefinitionFactory definitionFactory14 = new DefinitionFactory(14);
                NameQualifier rootQualifier2 = ScopeRoots.rootQualifier;
                DefinitionSpec spec5 = new DefinitionSpec(rootQualifier2, ClassRefs.of(AdsCoordinator.class), null, definitionFactory14, Kind.Singleton);
                adsModule.register(new SingleInstanceFactory(spec5));
                AdDefinitionFactory adFactory18 = new AdDefinitionFactory(18);
                DefinitionSpec spec6 = new DefinitionSpec(rootQualifier2, ClassRefs.of(AdsSettings.class), null, adFactory18, Kind.Singleton);
                adsModule.register(new SingleInstanceFactory(spec6));
                AdDefinitionFactory adFactory27 = new AdDefinitionFactory(27);
                DefinitionSpec spec7 = new DefinitionSpec(rootQualifier2, ClassRefs.of(AdsTracker.class), null, adFactory27, Kind.Singleton);
                adsModule.register(new SingleInstanceFactory(spec7));
                AdDefinitionFactory adFactory28 = new AdDefinitionFactory(28);
                DefinitionSpec spec8 = new DefinitionSpec(rootQualifier2, ClassRefs.of(NativeAdValue.class), null, adFactory28, Kind.Factory);
                adsModule.register(new NewInstanceFactory(spec8));
                AdDefinitionFactory adFactory29 = new AdDefinitionFactory(29);
                DefinitionSpec spec9 = new DefinitionSpec(rootQualifier2, ClassRefs.of(BannerAdLoader.class), null, adFactory29, Kind.Factory);
                adsModule.register(new NewInstanceFactory(spec9));
                DefinitionFactory definitionFactory0 = new DefinitionFactory(0);
                DefinitionSpec spec10 = new DefinitionSpec(rootQualifier2, ClassRefs.of(InterstitialAdLoader.class), null, definitionFactory0, Kind.Factory);
                adsModule.register(new NewInstanceFactory(spec10));
                DefinitionFactory definitionFactory1 = new DefinitionFactory(1);
                DefinitionSpec spec11 = new DefinitionSpec(rootQualifier2, ClassRefs.of(AdsRequestBuilder.class), null, definitionFactory1, Kind.Factory);
                adsModule.register(new NewInstanceFactory(spec11));
                // From here on, each spec is qualified by the value the previous registerNamed
                // call returned, starting from NameQualifier "language". Moving or removing a line
                // therefore changes which qualifier pairs with which spec. The final
                // BannerAdLoader spec, qualified by the result of the "menuTopBanner" call, is
                // registered directly in a SingleInstanceFactory.
                NameQualifier qualifier1 = ModuleHelpers.registerNamed(new DefinitionSpec(rootQualifier2, ClassRefs.of(NativeAdLoader.class), new NameQualifier("language"), new DefinitionFactory(2), Kind.Singleton), adsModule, "admobNativeExitScreen");
                NameQualifier qualifier2 = ModuleHelpers.registerNamed(new DefinitionSpec(rootQualifier2, ClassRefs.of(NativeAdLoader.class), qualifier1, new DefinitionFactory(3), Kind.Singleton), adsModule, "boarding1");
                NameQualifier qualifier3 = ModuleHelpers.registerNamed(new DefinitionSpec(rootQualifier2, ClassRefs.of(NativeAdLoader.class), qualifier2, new DefinitionFactory(4), Kind.Singleton), adsModule, "boarding2");
                NameQualifier qualifier4 = ModuleHelpers.registerNamed(new DefinitionSpec(rootQualifier2, ClassRefs.of(NativeAdLoader.class), qualifier3, new DefinitionFactory(15), Kind.Singleton), adsModule, "splashNative");
                NameQualifier qualifier5 = ModuleHelpers.registerNamed(new DefinitionSpec(rootQualifier2, ClassRefs.of(NativeAdLoader.class), qualifier4, new DefinitionFactory(16), Kind.Singleton), adsModule, "menuNative");
                NameQualifier qualifier6 = ModuleHelpers.registerNamed(new DefinitionSpec(rootQualifier2, ClassRefs.of(NativeAdLoader.class), qualifier5, new DefinitionFactory(17), Kind.Singleton), adsModule, "ResultPreview");
                NameQualifier qualifier7 = ModuleHelpers.registerNamed(new DefinitionSpec(rootQualifier2, ClassRefs.of(InterstitialAdLoader.class), qualifier6, new DefinitionFactory(18), Kind.Singleton), adsModule, "onboardingAd");
                NameQualifier qualifier8 = ModuleHelpers.registerNamed(new DefinitionSpec(rootQualifier2, ClassRefs.of(InterstitialAdLoader.class), qualifier7, new DefinitionFactory(19), Kind.Singleton), adsModule, "premiumClose");
                AdDefinitionFactory adFactory13 = new AdDefinitionFactory(13);
                NameQualifier qualifier9 = ModuleHelpers.registerNamed(new DefinitionSpec(rootQualifier2, ClassRefs.of(InterstitialAdLoader.class), qualifier8, adFactory13, Kind.Singleton), adsModule, "homeNavigationInter");
                AdDefinitionFactory adFactory14 = new AdDefinitionFactory(14);
                NameQualifier qualifier10 = ModuleHelpers.registerNamed(new DefinitionSpec(rootQualifier2, ClassRefs.of(InterstitialAdLoader.class), qualifier9, adFactory14, Kind.Singleton), adsModule, "exitPressedInter");
                AdDefinitionFactory adFactory15 = new AdDefinitionFactory(15);
                NameQualifier qualifier11 = ModuleHelpers.registerNamed(new DefinitionSpec(rootQualifier2, ClassRefs.of(InterstitialAdLoader.class), qualifier10, adFactory15, Kind.Singleton), adsModule, "enhancerBackPressInter");
                AdDefinitionFactory adFactory16 = new AdDefinitionFactory(16);
                NameQualifier qualifier12 = ModuleHelpers.registerNamed(new DefinitionSpec(rootQualifier2, ClassRefs.of(InterstitialAdLoader.class), qualifier11, adFactory16, Kind.Singleton), adsModule, "homeFeaturesInter");
                AdDefinitionFactory adFactory17 = new AdDefinitionFactory(17);
                NameQualifier qualifier13 = ModuleHelpers.registerNamed(new DefinitionSpec(rootQualifier2, ClassRefs.of(InterstitialAdLoader.class), qualifier12, adFactory17, Kind.Singleton), adsModule, "collectionItemInter");
                AdDefinitionFactory adFactory19 = new AdDefinitionFactory(19);
                NameQualifier qualifier14 = ModuleHelpers.registerNamed(new DefinitionSpec(rootQualifier2, ClassRefs.of(InterstitialAdLoader.class), qualifier13, adFactory19, Kind.Singleton), adsModule, "resultPreviewNative");
                AdDefinitionFactory adFactory20 = new AdDefinitionFactory(20);
                NameQualifier qualifier15 = ModuleHelpers.registerNamed(new DefinitionSpec(rootQualifier2, ClassRefs.of(NativeAdValue.class), qualifier14, adFactory20, Kind.Singleton), adsModule, "homeNative");
                AdDefinitionFactory adFactory21 = new AdDefinitionFactory(21);
                NameQualifier qualifier16 = ModuleHelpers.registerNamed(new DefinitionSpec(rootQualifier2, ClassRefs.of(NativeAdValue.class), qualifier15, adFactory21, Kind.Singleton), adsModule, "adjustNative");
                AdDefinitionFactory adFactory22 = new AdDefinitionFactory(22);
                NameQualifier qualifier17 = ModuleHelpers.registerNamed(new DefinitionSpec(rootQualifier2, ClassRefs.of(NativeAdValue.class), qualifier16, adFactory22, Kind.Singleton), adsModule, "splashBanner");
                AdDefinitionFactory adFactory23 = new AdDefinitionFactory(23);
                NameQualifier qualifier18 = ModuleHelpers.registerNamed(new DefinitionSpec(rootQualifier2, ClassRefs.of(BannerAdLoader.class), qualifier17, adFactory23, Kind.Singleton), adsModule, "languageTopBanner");
                AdDefinitionFactory adFactory24 = new AdDefinitionFactory(24);
                NameQualifier qualifier19 = ModuleHelpers.registerNamed(new DefinitionSpec(rootQualifier2, ClassRefs.of(BannerAdLoader.class), qualifier18, adFactory24, Kind.Singleton), adsModule, "onboardingTopBanner");
                AdDefinitionFactory adFactory25 = new AdDefinitionFactory(25);
                NameQualifier qualifier20 = ModuleHelpers.registerNamed(new DefinitionSpec(rootQualifier2, ClassRefs.of(BannerAdLoader.class), qualifier19, adFactory25, Kind.Singleton), adsModule, "menuTopBanner");
                AdDefinitionFactory adFactory26 = new AdDefinitionFactory(26);
                DefinitionSpec lastSpec = new DefinitionSpec(rootQualifier2, ClassRefs.of(BannerAdLoader.class), qualifier20, adFactory26, Kind.Singleton);
                adsModule.register(new SingleInstanceFactory(lastSpec));
                return kotlinUnit;
            // Returns the parent only when it is itself a KeyValueNode. Applied repeatedly, this
            // climbs key-value ancestors and stops at a parent of another type or a null parent.
            case 4:
                KeyValueNode keyValueNode = (KeyValueNode) object;
                keyValueNode.getClass();
                TreeNode parentNode = keyValueNode.parent;
                return parentNode instanceof KeyValueNode ? (KeyValueNode) parentNode : null;
            // Renders the node as key=value by string concatenation; for example, key "mode" and
            // value 2 give "mode=2", and null parts print as null.
            case 5:
                KeyValueNode entryNode = (KeyValueNode) object;
                entryNode.getClass();
                return entryNode.key + "=" + entryNode.value;
            // Acts only on an attached owner whose layer is not released. A recording from the
            // spec takes precedence and only invalidates. With neither a recording nor a draw
            // block, the cached shape, outline and block are cleared and the layer invalidated.
            // Otherwise the caches are cleared, record is called with the owner and the fixed
            // arguments shown, and the draw block is stored after that call.
            case 6:
                LayerOwnerNode ownerNode = (LayerOwnerNode) object;
                if (ownerNode.isAttached()) {
                    LayerState layerState = ownerNode.layer;
                    if (!layerState.released) {
                        Function1 drawBlock = ownerNode.spec.getDrawBlock();
                        if (ownerNode.spec.getRecording() != null) {
                            layerState.invalidate();
                        } else if (drawBlock == null) {
                            layerState.cachedShape = null;
                            layerState.cachedOutline = null;
                            layerState.drawBlock = null;
                            layerState.invalidate();
                        } else {
                            layerState.cachedShape = null;
                            layerState.cachedOutline = null;
                            layerState.record(ownerNode, 9223372034707292159L, 0L);
                            layerState.drawBlock = drawBlock;
                        }
                    }
                }
                return kotlinUnit;
            // For an attached owner with a key, takes the layer stored under that key out of the
            // registry. Only when something was removed does the listener hear of the key, and
            // then the layer is detached and released, in that order. A null registry or a missing
            // entry leaves everything as it was.
            case 7:
                LayerOwnerNode ownerNode2 = (LayerOwnerNode) object;
                if (ownerNode2.isAttached()) {
                    LayerKey layerKey = ownerNode2.key;
                    if (layerKey != null) {
                        LayerState layerState2 = ownerNode2.layer;
                        LayerRegistry registry = layerState2.registry;
                        ReleasableLayer releasableLayer = null;
                        if (registry != null) {
                            releasableLayer = (ReleasableLayer) registry.remove(layerKey);
                        }
                        if (releasableLayer != null) {
                            RemovalListener removalListener = layerState2.removalListener;
                            if (removalListener != null) {
                                removalListener.onRemoved(layerKey);
                            }
                            layerState2.detach(releasableLayer);
                            releasableLayer.release();
                        }
                    }
                }
                return kotlinUnit;
            // A null argument throws NullPointerException on unboxing; any other value is ignored
            // and Unit is returned.
            case 8:
                ((Long) object).longValue();
                return kotlinUnit;
            case 9:
                ValueRange valueRange = (ValueRange) object;
                return TextJoin.bracketed(valueRange.start, valueRange.end, "[", ", ", ")");
            // Wraps a SavedStateHandle, which AndroidX builds from the creation extras, in a new
            // SavedStateViewModel.
            case 10:
                CreationExtras creationExtras = (CreationExtras) object;
                creationExtras.getClass();
                return new SavedStateViewModel(SavedStateHandleSupport.createSavedStateHandle(creationExtras));
            // Unwraps one ContextWrapper layer, and a plain Context gives null. Applying this
            // repeatedly walks from a wrapped context down to its innermost base and then stops.
            case 11:
                Context context = (Context) object;
                context.getClass();
                return context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
            // Returns the parent graph only when this destination is that graph's start
            // destination, compared by identity id. For example, a start id of 5 with destination
            // id 5 gives the graph, while id 6 or a missing parent gives null.
            case 12:
                Destination destination = (Destination) object;
                destination.getClass();
                DestinationGraph graph = destination.parentGraph;
                if (graph == null || graph.startIdentity.id != destination.identity.id) {
                    return null;
                }
                return graph;
            // Same test as case 12: the parent graph when the destination is its start, null
            // otherwise.
            case 13:
                Destination destination2 = (Destination) object;
                destination2.getClass();
                DestinationGraph graph2 = destination2.parentGraph;
                if (graph2 == null || graph2.startIdentity.id != destination2.identity.id) {
                    return null;
                }
                return graph2;
            case 14:
                Destination destination3 = (Destination) object;
                destination3.getClass();
                return destination3.identity.id;
            // Uses the extras only for the null check and returns a fresh BackStackStore on every
            // call.
            case 15:
                ((CreationExtras) object).getClass();
                return new BackStackStore();
            // Returns the parent graph, which is null for a destination without one.
            case 16:
                Destination destination4 = (Destination) object;
                destination4.getClass();
                return destination4.parentGraph;
            // For a graph, looks up the node for its own start id through findNode; any
            // destination that is not a graph gives null.
            case 17:
                Destination destination5 = (Destination) object;
                destination5.getClass();
                if (destination5 instanceof DestinationGraph) {
                    DestinationGraph graph3 = (DestinationGraph) destination5;
                    return graph3.findNode(graph3.startIdentity.id);
                }
                return null;
            // Returns the parent only when it is a View. A view with no parent, or whose parent is
            // a ViewParent that is not a View, gives null and ends an upward walk.
            case 18:
                View childView = (View) object;
                childView.getClass();
                ViewParent parent = childView.getParent();
                if (parent instanceof View) {
                    return (View) parent;
                }
                return null;
            // Reads the controller stored under nav_controller_view_tag, either held directly or
            // through a WeakReference. A cleared reference, a missing tag or a tag of any other
            // type gives null.
            case 19:
                View view = (View) object;
                view.getClass();
                Object tag = view.getTag(R.id.nav_controller_view_tag);
                if (tag instanceof WeakReference) {
                    return (NavigationController) ((WeakReference) tag).get();
                }
                if (tag instanceof NavigationController) {
                    return (NavigationController) tag;
                }
                return null;
            // Runs the holder's pending action if one is set; this branch does not clear it
            // afterwards.
            case 20:
                GetStartedNavigation getStartedNavigation = ((PendingActionHolder) object).action;
                if (getStartedNavigation != null) {
                    getStartedNavigation.invoke();
                }
                return kotlinUnit;
            // Refreshes the layer of an attached coordinator, passing true. A Throwable from the
            // check or the refresh is handed to W on the coordinator's layout node, and the branch
            // then leaves by throwing rather than returning.
            case 21:
                LayoutCoordinator coordinator = (LayoutCoordinator) object;
                androidx.compose.ui.node.a layoutNode = coordinator.layoutNode;
                try {
                    if (coordinator.isAttached()) {
                        coordinator.refreshLayer(true);
                    }
                    return kotlinUnit;
                } catch (Throwable e) {
                    layoutNode.W(e);
                    throw null;
                }
            // Invalidates the coordinator's layer when there is one; the cast requires it to be a
            // GraphicsLayerImpl.
            case 22:
                LayerHandle layerHandle = ((LayoutCoordinator) object).layer;
                if (layerHandle != null) {
                    ((GraphicsLayerImpl) layerHandle).invalidate();
                }
                return kotlinUnit;
            // Asks an attached node's owner to refresh and skips detached nodes.
            case 23:
                OwnerNode ownerNode3 = (OwnerNode) object;
                if (ownerNode3.isAttached()) {
                    ownerNode3.owner.refresh();
                }
                return kotlinUnit;
            // Reads the context, density and font environment from this scope's composition
            // locals, then builds a ContextFontResolver from them using the environment's primary
            // and secondary parts. Without a font environment the result is null.
            case 24:
                CompositionScope compositionScope = (CompositionScope) object;
                int sdkLevel = AndroidCompat.sdkLevel;
                LocalKey localKey = PlatformLocals.localContext;
                compositionScope.getClass();
                Context context2 = (Context) LocalReader.read(compositionScope, localKey);
                DensityValue densityValue = (DensityValue) LocalReader.read(compositionScope, CoreLocals.localDensity);
                FontEnvironment fontEnvironment = (FontEnvironment) LocalReader.read(compositionScope, FontLocals.localFontEnvironment);
                if (fontEnvironment != null) {
                    return new ContextFontResolver(context2, densityValue, fontEnvironment.primary, fontEnvironment.secondary);
                }
                return null;
            // Cases 25 to 28 act on a layout node only when F() is true, calling R, T, D and S
            // respectively. The default repeats case 28's S(false).
            case 25:
                androidx.compose.ui.node.a aVar2 = (androidx.compose.ui.node.a) object;
                if (aVar2.F()) {
                    androidx.compose.ui.node.a.R(aVar2, false, 7);
                }
                return kotlinUnit;
            case 26:
                androidx.compose.ui.node.a aVar3 = (androidx.compose.ui.node.a) object;
                if (aVar3.F()) {
                    androidx.compose.ui.node.a.T(aVar3, false, 7);
                }
                return kotlinUnit;
            case 27:
                androidx.compose.ui.node.a aVar4 = (androidx.compose.ui.node.a) object;
                if (aVar4.F()) {
                    aVar4.D();
                }
                return kotlinUnit;
            case 28:
                androidx.compose.ui.node.a aVar5 = (androidx.compose.ui.node.a) object;
                if (aVar5.F()) {
                    aVar5.S(false);
                }
                return kotlinUnit;
            default:
                androidx.compose.ui.node.a aVar6 = (androidx.compose.ui.node.a) object;
                if (aVar6.F()) {
                    aVar6.S(false);
                }
                return kotlinUnit;
        }
    }
}
