package androidx.databinding;

/**
 * The class that androidx.databinding.DataBindingUtil instantiates
 * ({@code new androidx.databinding.DataBinderMapperImpl()}); the databinding
 * compiler would generate it. Hand-written here: it registers the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.obrivex.yinli.DataBinderMapperImpl());
    }
}
