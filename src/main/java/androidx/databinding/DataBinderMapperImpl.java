package androidx.databinding;

/**
 * The mapper DataBindingUtil loads (the binding compiler normally writes it): it hands layouts to
 * the app's own mapper, which adds the library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.brarefen.avatar.DataBinderMapperImpl());
    }
}
