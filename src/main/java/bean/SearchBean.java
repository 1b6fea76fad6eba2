package bean;

/**
 * Description:年检搜索结果
 */
public class SearchBean {
}
