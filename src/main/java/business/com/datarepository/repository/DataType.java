package business.com.datarepository.repository;

/**
 * Storage kinds DataManagementCenter can use.
 */
public enum DataType {
    sp
}
