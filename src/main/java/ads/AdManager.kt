package ads

class AdManager
