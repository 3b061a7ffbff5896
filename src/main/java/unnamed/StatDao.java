package unnamed;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.List;

/** The stats table (StatDaoImpl over StatDatabaseHolder's database): StatHandler keeps, counts, reads and removes the events. */
public interface StatDao {
    void insert(Stat stat);

    void insertAll(List<Stat> stats);

    void deleteByIds(List<String> sessionIdList);

    void deleteSelected(List<String> sessionIdList);

    void deleteAll();

    void deleteOld();

    int count();

    List<Stat> getAll();
}
