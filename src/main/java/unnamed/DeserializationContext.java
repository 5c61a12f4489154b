/*
 * Bundles the services needed to turn serialized class metadata into descriptors, and hands class
 * lookups to a ClassDeserializer built over this same bundle. The primary constructor rejects null
 * for each of its nineteen arguments, stores them in final fields, and only then creates the
 * ClassDeserializer from this context. deserializeClass forwards a ClassId to that deserializer,
 * while createContext opens a DeserializationScope for one declaration with its name resolver,
 * type table, version requirements and metadata version. A second constructor reads a bit mask to
 * swap in default instances for four of the components before delegating.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDeserializer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds the components used for deserializing classes.
 */
public final class DeserializationContext {
    /**
     * Each field is final and non-null; the primary constructor assigns every one exactly once,
     * nineteen from its arguments and classDeserializer from this context.
     */
    @NotNull
    public final StorageManager storageManager;
    @NotNull
    public final ModuleDescriptor moduleDescriptor;
    @NotNull
    public final DeserializationConfiguration configuration;
    @NotNull
    public final ClassDataFinder classDataFinder;
    /**
     * Declared with exact type arguments although the constructor accepts wildcard subtypes; an
     * unchecked cast in the constructor bridges the two.
     */
    @NotNull
    public final AnnotationAndConstantLoader<AnnotationDescriptor, ConstantValue<?>> annotationAndConstantLoader;
    @NotNull
    public final PackageFragmentProvider packageFragmentProvider;
    @NotNull
    public final LocalClassifierTypeSettings localClassifierTypeSettings;
    @NotNull
    public final ErrorReporter errorReporter;
    @NotNull
    public final LookupTracker lookupTracker;
    @NotNull
    public final FlexibleTypeDeserializer flexibleTypeDeserializer;
    /**
     * Holds the Iterable exactly as passed in; this class neither copies it nor iterates it.
     */
    @NotNull
    public final Iterable<ClassDescriptorFactory> fictitiousClassDescriptorFactories;
    @NotNull
    public final NotFoundClasses notFoundClasses;
    @NotNull
    public final ContractDeserializer contractDeserializer;
    @NotNull
    public final AdditionalClassPartsProvider additionalClassPartsProvider;
    @NotNull
    public final PlatformDependentDeclarationFilter platformDependentDeclarationFilter;
    @NotNull
    public final ExtensionRegistryLite extensionRegistryLite;
    @NotNull
    public final KotlinTypeChecker kotlinTypeChecker;
    /**
     * The only supplied component without a getter, so callers read it through this public field.
     */
    @NotNull
    public final SamConversionResolver samConversionResolver;
    @NotNull
    public final PlatformDependentTypeTransformer platformDependentTypeTransformer;
    /**
     * Not supplied by callers; it is built in the constructor after every other field is set.
     */
    @NotNull
    public final ClassDeserializer classDeserializer;

    /**
     * All argument checks run before any assignment, so a null argument throws, naming that
     * parameter, before any field is written.
     */
    public DeserializationContext(@NotNull StorageManager storageManager, @NotNull ModuleDescriptor moduleDescriptor, @NotNull DeserializationConfiguration configuration, @NotNull ClassDataFinder classDataFinder, @NotNull AnnotationAndConstantLoader<? extends AnnotationDescriptor, ? extends ConstantValue<?>> annotationAndConstantLoader, @NotNull PackageFragmentProvider packageFragmentProvider, @NotNull LocalClassifierTypeSettings localClassifierTypeSettings, @NotNull ErrorReporter errorReporter, @NotNull LookupTracker lookupTracker, @NotNull FlexibleTypeDeserializer flexibleTypeDeserializer, @NotNull Iterable<? extends ClassDescriptorFactory> fictitiousClassDescriptorFactories, @NotNull NotFoundClasses notFoundClasses, @NotNull ContractDeserializer contractDeserializer, @NotNull AdditionalClassPartsProvider additionalClassPartsProvider, @NotNull PlatformDependentDeclarationFilter platformDependentDeclarationFilter, @NotNull ExtensionRegistryLite extensionRegistryLite, @NotNull KotlinTypeChecker kotlinTypeChecker, @NotNull SamConversionResolver samConversionResolver, @NotNull PlatformDependentTypeTransformer platformDependentTypeTransformer) {
        Intrinsics.checkNotNullParameter(storageManager, "storageManager");
        Intrinsics.checkNotNullParameter(moduleDescriptor, "moduleDescriptor");
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        Intrinsics.checkNotNullParameter(classDataFinder, "classDataFinder");
        Intrinsics.checkNotNullParameter(annotationAndConstantLoader, "annotationAndConstantLoader");
        Intrinsics.checkNotNullParameter(packageFragmentProvider, "packageFragmentProvider");
        Intrinsics.checkNotNullParameter(localClassifierTypeSettings, "localClassifierTypeSettings");
        Intrinsics.checkNotNullParameter(errorReporter, "errorReporter");
        Intrinsics.checkNotNullParameter(lookupTracker, "lookupTracker");
        Intrinsics.checkNotNullParameter(flexibleTypeDeserializer, "flexibleTypeDeserializer");
        Intrinsics.checkNotNullParameter(fictitiousClassDescriptorFactories, "fictitiousClassDescriptorFactories");
        Intrinsics.checkNotNullParameter(notFoundClasses, "notFoundClasses");
        Intrinsics.checkNotNullParameter(contractDeserializer, "contractDeserializer");
        Intrinsics.checkNotNullParameter(additionalClassPartsProvider, "additionalClassPartsProvider");
        Intrinsics.checkNotNullParameter(platformDependentDeclarationFilter, "platformDependentDeclarationFilter");
        Intrinsics.checkNotNullParameter(extensionRegistryLite, "extensionRegistryLite");
        Intrinsics.checkNotNullParameter(kotlinTypeChecker, "kotlinTypeChecker");
        Intrinsics.checkNotNullParameter(samConversionResolver, "samConversionResolver");
        Intrinsics.checkNotNullParameter(platformDependentTypeTransformer, "platformDependentTypeTransformer");
        this.storageManager = storageManager;
        this.moduleDescriptor = moduleDescriptor;
        this.configuration = configuration;
        this.classDataFinder = classDataFinder;
        // Unchecked cast from the wildcard parameter to the field's exact type; generics are
        // erased, so nothing is checked at run time and the same object is stored.
        this.annotationAndConstantLoader = (AnnotationAndConstantLoader<AnnotationDescriptor, ConstantValue<?>>) annotationAndConstantLoader;
        this.packageFragmentProvider = packageFragmentProvider;
        this.localClassifierTypeSettings = localClassifierTypeSettings;
        this.errorReporter = errorReporter;
        this.lookupTracker = lookupTracker;
        this.flexibleTypeDeserializer = flexibleTypeDeserializer;
        // Same unchecked widening for the factory Iterable; the stored reference is the caller's
        // object, not a copy.
        this.fictitiousClassDescriptorFactories = (Iterable<ClassDescriptorFactory>) fictitiousClassDescriptorFactories;
        this.notFoundClasses = notFoundClasses;
        this.contractDeserializer = contractDeserializer;
        this.additionalClassPartsProvider = additionalClassPartsProvider;
        this.platformDependentDeclarationFilter = platformDependentDeclarationFilter;
        this.extensionRegistryLite = extensionRegistryLite;
        this.kotlinTypeChecker = kotlinTypeChecker;
        this.samConversionResolver = samConversionResolver;
        this.platformDependentTypeTransformer = platformDependentTypeTransformer;
        // Passing this here hands out the context from inside its own constructor; keeping this
        // line last means every field above is already assigned when ClassDeserializer receives
        // it.
        this.classDeserializer = new ClassDeserializer(this);
    }

    /**
     * May return null, as the Nullable result allows; this entry point always passes null as the
     * deserializer's second argument.
     */
    @Nullable
    public final ClassDescriptor deserializeClass(@NotNull ClassId classId) {
        Intrinsics.checkNotNullParameter(classId, "classId");
        return this.classDeserializer.deserializeClass(classId, null);
    }

    /**
     * This getter and those below return the stored references unchanged; none of them creates or
     * copies a component.
     */
    @NotNull
    public final AdditionalClassPartsProvider getAdditionalClassPartsProvider() {
        return this.additionalClassPartsProvider;
    }

    @NotNull
    public final AnnotationAndConstantLoader<AnnotationDescriptor, ConstantValue<?>> getAnnotationAndConstantLoader() {
        return this.annotationAndConstantLoader;
    }

    @NotNull
    public final ExtensionRegistryLite getExtensionRegistryLite() {
        return this.extensionRegistryLite;
    }

    @NotNull
    public final DeserializationConfiguration getConfiguration() {
        return this.configuration;
    }

    @NotNull
    public final PackageFragmentProvider getPackageFragmentProvider() {
        return this.packageFragmentProvider;
    }

    @NotNull
    public final PlatformDependentDeclarationFilter getPlatformDependentDeclarationFilter() {
        return this.platformDependentDeclarationFilter;
    }

    @NotNull
    public final ContractDeserializer getContractDeserializer() {
        return this.contractDeserializer;
    }

    @NotNull
    public final StorageManager getStorageManager() {
        return this.storageManager;
    }

    @NotNull
    public final NotFoundClasses getNotFoundClasses() {
        return this.notFoundClasses;
    }

    @NotNull
    public final LocalClassifierTypeSettings getLocalClassifierTypeSettings() {
        return this.localClassifierTypeSettings;
    }

    @NotNull
    public final Iterable<ClassDescriptorFactory> getFictitiousClassDescriptorFactories() {
        return this.fictitiousClassDescriptorFactories;
    }

    @NotNull
    public final LookupTracker getLookupTracker() {
        return this.lookupTracker;
    }

    @NotNull
    public final KotlinTypeChecker getKotlinTypeChecker() {
        return this.kotlinTypeChecker;
    }

    @NotNull
    public final ModuleDescriptor getModuleDescriptor() {
        return this.moduleDescriptor;
    }

    @NotNull
    public final ClassDataFinder getClassDataFinder() {
        return this.classDataFinder;
    }

    /**
     * Builds a new DeserializationScope on each call and links it to this context; containerSource
     * is the one argument left unchecked because it may be null, and the scope always gets null
     * and an empty list as its last two arguments.
     */
    @NotNull
    public final DeserializationScope createContext(@NotNull DeclarationDescriptor descriptor, @NotNull NameResolver nameResolver, @NotNull TypeTable typeTable, @NotNull VersionRequirementTable versionRequirementTable, @NotNull MetadataVersion metadataVersion, @Nullable ContainerSource containerSource) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        Intrinsics.checkNotNullParameter(nameResolver, "nameResolver");
        Intrinsics.checkNotNullParameter(typeTable, "typeTable");
        Intrinsics.checkNotNullParameter(versionRequirementTable, "versionRequirementTable");
        Intrinsics.checkNotNullParameter(metadataVersion, "metadataVersion");
        return new DeserializationScope(this, nameResolver, descriptor, typeTable, versionRequirementTable, metadataVersion, containerSource, null, CollectionUtils.emptyList());
    }

    @NotNull
    public final FlexibleTypeDeserializer getFlexibleTypeDeserializer() {
        return this.flexibleTypeDeserializer;
    }

    @NotNull
    public final ErrorReporter getErrorReporter() {
        return this.errorReporter;
    }

    @NotNull
    public final PlatformDependentTypeTransformer getPlatformDependentTypeTransformer() {
        return this.platformDependentTypeTransformer;
    }

    /**
     * Returns the instance created in the constructor, so repeated calls share one
     * ClassDeserializer.
     */
    @NotNull
    public final ClassDeserializer getClassDeserializer() {
        return this.classDeserializer;
    }

    // Fills in defaults for the arguments whose bits are set in the mask
    public DeserializationContext(StorageManager storageManager, ModuleDescriptor moduleDescriptor, DeserializationConfiguration configuration, ClassDataFinder classDataFinder, AnnotationAndConstantLoader annotationAndConstantLoader, PackageFragmentProvider packageFragmentProvider, LocalClassifierTypeSettings localClassifierTypeSettings, ErrorReporter errorReporter, LookupTracker lookupTracker, FlexibleTypeDeserializer flexibleTypeDeserializer, Iterable iterable, NotFoundClasses notFoundClasses, ContractDeserializer contractDeserializer, AdditionalClassPartsProvider additionalClassPartsProvider, PlatformDependentDeclarationFilter platformDependentDeclarationFilter, ExtensionRegistryLite extensionRegistryLite, KotlinTypeChecker kotlinTypeChecker, SamConversionResolver samConversionResolver, PlatformDependentTypeTransformer platformDependentTypeTransformer, int mask, ConstructorMarker marker) {
        // Each mask bit matches the zero-based position of a parameter: bits 13, 14, 16 and 18
        // (0x2000, 0x4000, 0x10000, 0x40000) replace additionalClassPartsProvider,
        // platformDependentDeclarationFilter, kotlinTypeChecker and
        // platformDependentTypeTransformer with their defaults, and all other bits are ignored.
        // For example, mask 0x6000 swaps in the Default instances for the parts provider and the
        // declaration filter while passing the type checker and transformer through unchanged. The
        // marker argument is never read.
        this(storageManager, moduleDescriptor, configuration, classDataFinder, annotationAndConstantLoader, packageFragmentProvider, localClassifierTypeSettings, errorReporter, lookupTracker, flexibleTypeDeserializer, iterable, notFoundClasses, contractDeserializer, (mask & 0x2000) != 0 ? AdditionalClassPartsProvider.Default.INSTANCE : additionalClassPartsProvider, (mask & 0x4000) != 0 ? PlatformDependentDeclarationFilter.Default.INSTANCE : platformDependentDeclarationFilter, extensionRegistryLite, (0x10000 & mask) != 0 ? KotlinTypeChecker.Companion.getDefault() : kotlinTypeChecker, samConversionResolver, (mask & 0x40000) != 0 ? PlatformDependentTypeTransformer.Default.INSTANCE : platformDependentTypeTransformer);
    }
}
